// Stand-in: no class behind this name can be had; only the members its callers use.
package h4

import android.graphics.Paint

/** Checks glyphs with a paint a. */
open class b_2(@JvmField val a: Paint) {
    companion object {
        /** A builder shared by the checks of a thread. */
        @JvmField
        val b: ThreadLocal<StringBuilder> = ThreadLocal()
    }
}
