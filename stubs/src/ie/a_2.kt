// Stand-in: no class behind this name can be had; only the members its callers use.
package ie

/** Provides the value it was given. */
open class a_2(@JvmField val a: Any?) {
    fun get(): Any? = a
}
