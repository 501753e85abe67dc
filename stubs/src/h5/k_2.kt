// Stand-in: no class behind this name can be had; only the members its callers use.
package h5

/** A registry key. */
open class k_2
