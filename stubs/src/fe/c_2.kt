// Stand-in: no class behind this name can be had; only the members its callers use.
package fe

/** Provides the value it was given. */
open class c_2(@JvmField val a: Any?) : b_2 {
    override fun get(): Any? = a
}
