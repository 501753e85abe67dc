// Stand-in: no class behind this name can be had; only the members its callers use (AnimatedLayerNode, LayerElement).
package node

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import java.util.WeakHashMap

object NodeUtils {
    /** The updates queued per node, the latest one per key; nothing here runs them. */
    @JvmField
    val tasks: MutableMap<Modifier.Node, MutableMap<Any, Any>> = WeakHashMap()

    /** Queues [block] as [node]'s update under [key], replacing one queued before under that key. */
    @JvmStatic
    fun updateTask(node: Modifier.Node, key: Any, block: Any) {
        synchronized(tasks) { tasks.getOrPut(node) { LinkedHashMap() }[key] = block }
    }

    /** Redraws [node]: Compose's real `invalidateDraw` (nothing happens while it is not attached). */
    @JvmStatic
    fun invalidate(node: DrawModifierNode) = node.invalidateDraw()
}
