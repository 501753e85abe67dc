// Stand-in: no class behind this name can be had; only the members its callers use.
package semantics

import node.TreeNode

/** An entry of the current semantics nodes: its node and that node's layout node. */
open class SemanticsEntry(@JvmField val node: Node?) {
    open class Node(@JvmField val layoutNode: TreeNode?)
}
