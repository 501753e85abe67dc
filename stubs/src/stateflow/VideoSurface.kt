// Stand-in: no class behind this name can be had; only the members its callers use.
package stateflow

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow's value holder; updateState with a null expectation sets the value unconditionally. */
open class VideoSurface(initial: Any?) {
    @JvmField val flow = MutableStateFlow(initial)

    fun updateState(expected: Any?, update: Any?): Boolean {
        if (expected == null) {
            flow.value = update
            return true
        }
        return flow.compareAndSet(expected, update)
    }
}
