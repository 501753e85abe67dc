// Stand-in: the default delegate of MultiHolder(type), holding one int.
package store

class ValueBox(val value: Int)
