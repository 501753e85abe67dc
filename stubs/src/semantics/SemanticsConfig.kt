// Stand-in: no class behind this name can be had; only the members its callers use.
package semantics

/** A semantics configuration: its properties and the merge and clear flags. */
open class SemanticsConfig : SemanticsReceiver() {
    @JvmField var mergeDescendants: Boolean = false
    @JvmField var clearChildren: Boolean = false
}
