// Stand-in: no class behind this name can be had; only the members its callers use.
package dc

/** A dependency. */
open class m0_2
