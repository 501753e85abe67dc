// Stand-in: no class behind this name can be had; only the members its callers use.
package dc

/** A source. */
open class q_2
