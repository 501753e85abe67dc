// Stand-in: no class behind this name can be had; only the members its callers use.
package graphics

import androidx.compose.ui.unit.LayoutDirection

/** The scope a layer block writes into: shape, clip, size, layout direction, density and outline. */
open class LayerScope {
    @JvmField var shape: Shape = Shape { _, _, _ -> null }
    @JvmField var clip: Boolean = false
    @JvmField var size: Long = 0L
    @JvmField var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    @JvmField var density: Any? = null
    @JvmField var outline: Any? = null
}
