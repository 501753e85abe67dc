// Stand-in: no class behind this name can be had; only the members its callers use.
package ec

/** Provides a value. */
interface g_2 {
    fun a(): Any?
}
