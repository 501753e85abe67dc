// Stand-in: no class behind this name can be had; only the members its callers use.
package collections

/** The empty set of entries. */
object EmptyEntries
