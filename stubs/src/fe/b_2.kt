// Stand-in: no class behind this name can be had; only the members its callers use.
package fe

/** Provides a value. */
interface b_2 {
    fun get(): Any?
}
