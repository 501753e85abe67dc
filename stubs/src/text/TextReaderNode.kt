// Stand-in: no class behind this name can be had; only the members its callers use.
package text

/** A text node that reads local values by key. */
open class TextReaderNode {
    @JvmField val locals: MutableMap<Any, Any?> = HashMap()
}
