// Stand-in: no class behind this name can be had; only the members its callers use.
package de

/** A corruption handler over a store, of a kind. */
open class r_2(@JvmField val a: k0_2, @JvmField val b: Int)
