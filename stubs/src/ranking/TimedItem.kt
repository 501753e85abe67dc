// Stand-in: no class behind this name can be had; only the members its callers use.
package ranking

/** An item with a timestamp. */
open class TimedItem(@JvmField val timestamp: Long)
