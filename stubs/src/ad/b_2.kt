// Stand-in: no class behind this name can be had; only the members its callers use.
package ad

import android.os.Bundle

/** Logs an analytics event bundle. */
interface b_2 {
    fun k(bundle: Bundle)
}
