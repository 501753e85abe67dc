// Stand-in: no class behind this name can be had; only the members its callers use.
package ac

/** Holds the context b. */
open class f_2(@JvmField val b: Any?)
