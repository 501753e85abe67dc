// Stand-in: no class behind this name can be had; only the members its callers use.
package de

/** A data source. */
open class h1_2
