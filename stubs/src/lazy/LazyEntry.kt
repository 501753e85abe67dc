// Stand-in: no class behind this name can be had; only the members its callers use.
package lazy

/** An item of a lazy list with its position; SwitchedComparator kind 0 orders by index. */
open class LazyEntry(@JvmField val index: Int)
