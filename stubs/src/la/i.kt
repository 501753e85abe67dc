// Stand-in: no class behind this name can be had; only the members its callers use.
package la

/** A handle over settings, of a kind. */
open class i(@JvmField val a: Any?, @JvmField val b: Int)
