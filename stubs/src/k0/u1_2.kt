// Stand-in: no class behind this name can be had; only the members its callers use.
package k0

/** A source. */
open class u1_2
