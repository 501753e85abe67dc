// Stand-in: no class behind this name can be had; only the members its callers use.
package node

import androidx.compose.ui.unit.LayoutDirection

/** The draw context of a node: its canvas scope (with its packed size) and layout direction. */
open class NodeDrawContext(
    @JvmField val canvasScope: CanvasScope,
    @JvmField val layoutDirection: LayoutDirection
) {
    open class CanvasScope(@JvmField val packedSize: Long) {
        fun size(): Long = packedSize
    }
}
