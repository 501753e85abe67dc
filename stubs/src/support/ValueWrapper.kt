// Stand-in: holds one or two values.
package support

class ValueWrapper(val first: Any?, val second: Any? = null)
