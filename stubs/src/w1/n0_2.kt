// Shim (not a stand-in): Java-callable forms of a Compose MeasureScope's members (roundToPx has a mangled JVM name).
package w1

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.unit.Dp

class n0_2(@JvmField val scope: MeasureScope) {
    /** `Dp.roundToPx()` of [dp] dp. */
    fun R(dp: Float): Int = with(scope) { Dp(dp).roundToPx() }

    /** `MeasureScope.layout` with alignment lines, rulers and the placement block. */
    @Suppress("UNCHECKED_CAST")
    fun f0(
        width: Int,
        height: Int,
        alignmentLines: Map<*, *>,
        rulers: ((RulerScope) -> Unit)?,
        placementBlock: (Placeable.PlacementScope) -> Unit
    ): MeasureResult = scope.layout(width, height, alignmentLines as Map<AlignmentLine, Int>, rulers, placementBlock)
}
