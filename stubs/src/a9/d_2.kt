// Stand-in: no class behind this name can be had; only the members its callers use.
package a9

import android.util.Log

/** Log helpers. */
object d_2 {
    @JvmStatic
    fun x(message: String) {
        Log.w("MediaRoute", message)
    }
}
