// Stand-in: no class behind this name can be had; only the members its callers use.
package modifier

/**
 * A node of a modifier chain: its kind bits, the kind bits of it and all nodes after it
 * (aggregateKindSet), the next node (child) and, for a delegate, the next delegate.
 */
open class ModifierNode {
    @JvmField var kindSet: Int = 0
    @JvmField var aggregateKindSet: Int = 0
    @JvmField var child: ModifierNode? = null
    @JvmField var nextDelegate: ModifierNode? = null
    @JvmField var attached: Boolean = false
}
