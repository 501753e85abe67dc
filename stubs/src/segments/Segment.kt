// Stand-in: no class behind this name can be had; only the members its callers use.
package segments

/** A segment with an index and a comparable value. */
open class Segment(@JvmField val index: Int, @JvmField val value: Long)
