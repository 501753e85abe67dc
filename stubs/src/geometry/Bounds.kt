// Stand-in: no class behind this name can be had; only the members its callers use.
package geometry

/** A rectangle at a packed offset (x, y floats) with a packed size (width, height floats). */
data class Bounds(@JvmField val offset: Long, @JvmField val size: Long)
