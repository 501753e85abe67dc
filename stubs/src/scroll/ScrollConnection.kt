// Stand-in: no class behind this name can be had; only the members its callers use.
package scroll

import unit.PackedVelocity

/** Nested scrolling with packed offsets and velocities (two floats in a Long). */
interface ScrollConnection {
    /** After a child scrolled: how much of [time] (the offset left over) this connection consumes. */
    fun getDelay(index: Int, start: Long, time: Long): Long

    /** After a child's fling: the velocity this connection consumes of [available]. */
    suspend fun onPostFling(consumed: Long, available: Long): PackedVelocity
}
