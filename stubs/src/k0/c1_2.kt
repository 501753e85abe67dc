// Stand-in: no class behind this name can be had; only the members its callers use.
package k0

/** Built from a kind, an owner and a source. */
open class c1_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: u1_2)
