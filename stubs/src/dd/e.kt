// Stand-in: no class behind this name can be had; only the members its callers use.
package dd

import android.os.Looper

/** Thread checks. */
object e {
    /** Fails on the main thread: blocking work must run elsewhere. */
    @JvmStatic
    fun b() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException("Must not be called on the main thread")
        }
    }
}
