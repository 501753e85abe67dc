// Stand-in: no class behind this name can be had; only the members its callers use.
package priorities

/** An item with an integer priority. */
open class PriorityItem(@JvmField val priority: Int)
