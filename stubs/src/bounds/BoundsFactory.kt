// Stand-in: no class behind this name can be had; only the members its callers use.
package bounds

import geometry.Bounds

/** Makes bounds from a packed offset and a packed size. */
object BoundsFactory {
    @JvmStatic
    fun of(offset: Long, size: Long): Bounds = Bounds(offset, size)
}
