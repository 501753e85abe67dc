// Stand-in: no class behind this name can be had; only the members its callers use.
package platform

import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import node.TreeNode
import semantics.SemanticsEntry

/** The accessibility side of a host view: current semantics nodes, selection handles, scroll axes. */
open class AccessibilityBridge(@JvmField val view: View) {
    @JvmField val nodes: MutableMap<Int, SemanticsEntry> = HashMap()
    @JvmField var startHandleNodeId: Int = -1
    @JvmField var endHandleNodeId: Int = -1
    @JvmField var startHandleInfo: HandleInfo? = null
    @JvmField var endHandleInfo: HandleInfo? = null
    @JvmField val horizontalAxes: SparseArray<ScrollObservation.ScrollAxis> = SparseArray()
    @JvmField val verticalAxes: SparseArray<ScrollObservation.ScrollAxis> = SparseArray()
    @JvmField val subtreeChanges: MutableList<TreeNode> = ArrayList()
    @JvmField var rootNodeId: Int = -1

    /** The root semantics node is the host view itself (-1); others keep their id. */
    fun toVirtualViewId(semanticsNodeId: Int): Int = if (semanticsNodeId == rootNodeId) -1 else semanticsNodeId

    fun currentNodes(): Map<Int, SemanticsEntry> = nodes

    open fun screenBoundsOf(entry: SemanticsEntry): Rect = Rect()

    fun sendSubtreeChanged(layoutNode: TreeNode) {
        subtreeChanges.add(layoutNode)
    }

    /** A selection handle's node info. */
    open class HandleInfo(@JvmField val info: AccessibilityNodeInfo)
}
