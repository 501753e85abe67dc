// Stand-in: no class behind this name can be had; only the members its callers use.
package semantics

/** Receives semantics properties. */
open class SemanticsReceiver {
    @JvmField val properties: MutableMap<String, Any?> = LinkedHashMap()
}
