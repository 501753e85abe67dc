// Stand-in: no class behind this name can be had; only the members its callers use.
package androidx.lifecycle

class z0_2

object o0_2 {
    /** The value SwitchedAction kind 0 produces for a z0_2; this stand-in gives a fresh object. */
    @JvmStatic fun h(owner: z0_2): Any = Any()
}
