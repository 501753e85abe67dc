// Stand-in: no class behind this name can be had; only the members its callers use.
package node

import semantics.SemanticsReceiver

/** A node that contributes semantics. */
interface SemanticsSource {
    fun mergesDescendants(): Boolean
    fun clearsChildren(): Boolean
    fun applyTo(receiver: SemanticsReceiver)
}
