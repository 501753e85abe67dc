// Stand-in: no class behind this name can be had; only the members its callers use.
package node

import modifier.ModifierNode

/** The sentinel head of a node chain. */
open class HeadNode : ModifierNode()
