// Stand-in: no class behind this name can be had; only the members its callers use.
package ad

import android.os.Bundle

/** Receives an analytics event by name. */
interface a_2 {
    fun l(name: String?, bundle: Bundle?)
}
