// Stand-in: no class behind this name can be had; only the members its callers use.
package eb

/** An upload status update for a row. */
open class d_2(@JvmField val a: Int, @JvmField val b: Long, @JvmField val c: Any?)
