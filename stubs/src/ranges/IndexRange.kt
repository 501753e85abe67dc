// Stand-in: no class behind this name can be had; only the members its callers use.
package ranges

/** A range of indexes, first to last inclusive. */
data class IndexRange(@JvmField val first: Int, @JvmField val last: Int)
