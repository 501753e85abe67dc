// Stand-in: no class behind this name can be had; only the members its callers use.
package platform

import android.view.KeyEvent
import android.view.MotionEvent

/** The view hosting a composition; key and motion events are passed to its handlers. */
open class HostView {
    open fun onKey(event: KeyEvent): Boolean = false
    open fun onMotion(event: MotionEvent): Boolean = false

    companion object {
        @JvmStatic
        fun handleKeyEvent(view: HostView, event: KeyEvent): Boolean = view.onKey(event)

        @JvmStatic
        fun handleMotionEvent(event: MotionEvent, view: HostView): Boolean = view.onMotion(event)
    }
}
