// Stand-in: no class behind this name can be had; only the members its callers use.
package tracking

import modifier.ModifierNode

/** Tracks modifier nodes, in the order given. */
open class NodeTracker {
    @JvmField val tracked: MutableList<ModifierNode> = ArrayList()

    fun track(node: ModifierNode) {
        tracked.add(node)
    }
}
