// Stand-in: no class behind this name can be had; only the members its callers use.
package graphics

import androidx.compose.ui.unit.LayoutDirection

/** A shape that makes its outline for a packed size, a layout direction and a density. */
fun interface Shape {
    fun outlineFor(size: Long, layoutDirection: LayoutDirection, density: Any?): Any?
}
