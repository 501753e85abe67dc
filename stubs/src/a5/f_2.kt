// Stand-in: no class behind this name can be had; only the members its callers use.
package a5

/** An HTTP response: status code a and body b. */
open class f_2(@JvmField val a: Int, @JvmField val b: String?)
