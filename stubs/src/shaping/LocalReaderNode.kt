// Stand-in: no class behind this name can be had; only the members its callers use.
package shaping

/** A node that reads local values by key. */
open class LocalReaderNode {
    @JvmField val locals: MutableMap<Any, Any?> = HashMap()
}
