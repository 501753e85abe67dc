// Stand-in: no class behind this name can be had; only the members its callers use.
package keys

/** An entry with a string key. */
open class KeyedEntry(@JvmField val key: String)
