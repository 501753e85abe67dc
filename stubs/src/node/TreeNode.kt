// Stand-in: no class behind this name can be had; only the members its callers use.
package node

/** A layout tree node: its node chain, its measure pass z-index and its place order. */
open class TreeNode {
    @JvmField val nodeChain: NodeChain = NodeChain()
    @JvmField val layoutState: LayoutState = LayoutState()
    @JvmField var placeOrderIndex: Int = 0
    @JvmField var layerInvalidations: Int = 0

    fun placeOrder(): Int = placeOrderIndex

    /** Marks the node's layer for redrawing. */
    fun invalidateLayer() {
        layerInvalidations++
    }

    class LayoutState {
        @JvmField val measurePass: MeasurePass = MeasurePass()
    }

    class MeasurePass {
        @JvmField var zIndex: Float = 0f
    }
}
