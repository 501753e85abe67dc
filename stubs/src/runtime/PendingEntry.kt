// Stand-in: no class behind this name can be had; only the members its callers use.
package runtime

/** A pending entry at a location (slot index). */
open class PendingEntry(@JvmField val location: Int)
