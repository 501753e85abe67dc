// Stand-in: no class behind this name can be had; only the members its callers use.
package scoring

/** An item with an integer score. */
open class ScoredItem(@JvmField val score: Int)
