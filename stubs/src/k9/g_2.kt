// Stand-in: no class behind this name can be had; only the members its callers use.
package k9

import java.lang.ref.WeakReference

/** A connectivity updater: a refers to its manager, e holds the connected state, b() stops it. */
open class g_2(manager: Any?) {
    @JvmField var a: WeakReference<Any?> = WeakReference(manager)
    @JvmField var e: Boolean = false
    @JvmField var stopped: Boolean = false

    fun b() {
        stopped = true
    }
}
