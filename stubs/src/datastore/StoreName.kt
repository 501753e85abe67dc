// Stand-in: no class behind this name can be had; only the members its callers use.
package datastore

/** The name of a preferences store. */
open class StoreName(@JvmField val name: String)
