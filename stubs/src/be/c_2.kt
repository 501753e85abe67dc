// Stand-in: no class behind this name can be had; only the members its callers use.
package be

import android.os.Bundle

/** Wraps a value; k logs an analytics event bundle. */
open class c_2(@JvmField val a: Any?) {
    @JvmField val events: MutableList<Bundle> = ArrayList()

    fun k(bundle: Bundle) {
        events.add(bundle)
    }
}
