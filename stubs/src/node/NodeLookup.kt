// Stand-in: no class behind this name can be had; only the members its callers use.
package node

import modifier.ModifierNode
import shaping.LocalReaderNode
import text.TextReaderNode
import vectors.GrowableArray

/** Reads local values from nodes, and pops the pending-node stack of a chain walk. */
object NodeLookup {
    @JvmStatic
    fun currentValueOf(node: LocalReaderNode, key: Any): Any? = node.locals[key]

    @JvmStatic
    fun currentValueOf(node: TextReaderNode, key: Any): Any? = node.locals[key]

    /** The last pushed node, removed; null when the stack is null or empty. */
    @JvmStatic
    fun pop(stack: GrowableArray<ModifierNode>?): ModifierNode? =
        if (stack == null || stack.size == 0) null else stack.removeLast()
}
