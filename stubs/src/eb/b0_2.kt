// Stand-in: no class behind this name can be had; only the members its callers use.
package eb

/** The emoji helper a holder keeps. */
open class b0_2
