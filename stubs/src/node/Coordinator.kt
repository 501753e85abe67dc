// Stand-in: no class behind this name can be had; only the members its callers use.
package node

import graphics.LayerScope
import graphics.Shape
import modifier.ModifierNode

/** A node coordinator: its tail node, measured size (packed IntSize) and last layer shape and clip. */
open class Coordinator(@JvmField val treeNode: TreeNode) {
    @JvmField var tail: ModifierNode = ModifierNode()
    @JvmField var measuredSize: Long = 0L
    @JvmField var lastShape: Shape? = null
    @JvmField var lastClip: Boolean = false
    @JvmField var layerApplied: Boolean = false

    fun tailNode(): ModifierNode = tail

    companion object {
        /** One scope shared by every layer block call. */
        @JvmField
        val SHARED_LAYER_SCOPE: LayerScope = LayerScope()
    }
}
