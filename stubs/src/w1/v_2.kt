// Shim (not a stand-in): the Java face of Compose's LayoutModifierNode.measure (mangled JVM name); y0.l_2 calls it.
package w1

import androidx.compose.ui.layout.MeasureResult
import app.compose.functions.d0_2

interface v_2 {
    /** Measures [measurable] under [constraints] (Compose's packed Constraints) in [scope]. */
    fun B(scope: n0_2, measurable: d0_2, constraints: Long): MeasureResult
}
