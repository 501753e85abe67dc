// Stand-in: no class behind this name can be had; only the members its callers use.
package h4

/** An emoji span. */
open class t_2
