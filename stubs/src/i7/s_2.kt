// Stand-in: no class behind this name can be had; only the members its callers use.
package i7

import android.view.View

/** A player control view; a shows or hides a view among its controls. */
open class s_2(@JvmField val a: Controls) {
    /** The controls. */
    open class Controls {
        fun h(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
