// Stand-in: no class behind this name can be had; only the members its callers use.
package ec

/** A provider over a value: a provider value gives its own value, anything else itself. */
open class f_2(@JvmField val b: Any?) : g_2 {
    override fun a(): Any? = if (b is g_2) b.a() else b
}
