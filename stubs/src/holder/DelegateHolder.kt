// Stand-in: marker for classes that hold a delegate.
package holder

interface DelegateHolder
