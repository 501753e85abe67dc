// Stand-in: no class behind this name can be had; only the members its callers use.
package c

import app.adapters.m1_2

/** A registry's entry in a dispatcher: e its own enabled flag, b the effective one, c the dispatcher it was added to. */
open class p_2 {
    @JvmField var e: Boolean = true
    @JvmField var b: Boolean = false
    @JvmField var c: m1_2? = null
}
