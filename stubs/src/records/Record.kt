// Stand-in: no class behind this name can be had; only the members its callers use.
package records

/** A record; the named kind is [NamedRecord]. */
open class Record
