// Stand-in: no class behind this name can be had; only the members its callers use.
package b7

/** A value of a kind. */
open class i(@JvmField val a: Int)
