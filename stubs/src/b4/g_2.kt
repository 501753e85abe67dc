// Stand-in: no class behind this name can be had; only the members its callers use.
package b4

/** A storage. */
open class g_2
