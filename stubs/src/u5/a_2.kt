// Stand-in: no class behind this name can be had; only the members its callers use.
package u5

/** A request key. */
open class a_2
