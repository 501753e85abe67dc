// Stand-in: no class behind this name can be had; only the members its callers use.
package node

import modifier.ModifierNode

/** A tree node's modifier chain, from its head to its tail. */
open class NodeChain {
    @JvmField var head: HeadNode = HeadNode()
    @JvmField var tail: ModifierNode = head
}
