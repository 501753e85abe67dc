// Stand-in: no class behind this name can be had (Compose's ScrollingLogic is internal); only the members its callers use.
package gestures

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableState
import unit.PackedVelocity

/** Scrolling along one axis of [state]; offsets and velocities are packed like [PackedVelocity]. */
class ScrollLogic(
    @JvmField val state: ScrollableState,
    private val vertical: Boolean,
    private val reverse: Boolean,
    private val flingBehavior: FlingBehavior
) {
    /** True while [fling] runs. */
    @JvmField var flinging = false

    fun applyDirection(value: Float): Float = if (reverse) -value else value

    fun axisValue(packed: Long): Float = if (vertical) PackedVelocity.y(packed) else PackedVelocity.x(packed)

    fun toOffset(value: Float): Long = if (vertical) PackedVelocity.pack(0f, value) else PackedVelocity.pack(value, 0f)

    /** Flings [state] with the axis part of [available]; returns the velocity left over. */
    suspend fun fling(available: Long): PackedVelocity {
        var left = 0f
        flinging = true
        try {
            state.scroll { left = with(flingBehavior) { performFling(applyDirection(axisValue(available))) } }
        } finally {
            flinging = false
        }
        return PackedVelocity(toOffset(applyDirection(left)))
    }
}
