// Stand-in: no class behind this name can be had; only the members its callers use.
package s0

/** A value of a kind. */
open class a_2(@JvmField val a: Int)
