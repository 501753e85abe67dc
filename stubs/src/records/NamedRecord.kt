// Stand-in: no class behind this name can be had; only the members its callers use.
package records

/** A record with a name; SwitchedComparator kind 2 orders by name. */
open class NamedRecord(@JvmField val name: String) : Record()
