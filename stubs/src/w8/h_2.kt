// Stand-in: no class behind this name can be had; only the members its callers use.
package w8

/** A connectivity manager. */
open class h_2
