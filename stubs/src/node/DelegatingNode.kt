// Stand-in: no class behind this name can be had; only the members its callers use.
package node

import modifier.ModifierNode

/** A node that delegates to a linked list of nodes starting at [delegate]. */
open class DelegatingNode : ModifierNode() {
    @JvmField var delegate: ModifierNode? = null
}
