// Shim (not a stand-in): Compose's Modifier.Node as the base of layout nodes written in Java (CenteredLayoutNode).
// LayoutModifierNode's measure has a mangled JVM name, so it hands over to v_2.B with Java-callable forms of the
// measure scope (w1.n0_2) and the measurable (app.compose.functions.d0_2), and the constraints packed in a Long.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package y0

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import app.compose.functions.d0_2
import w1.n0_2
import w1.v_2

abstract class l_2 : Modifier.Node(), LayoutModifierNode, v_2 {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        B(n0_2(this), d0_2(measurable), constraints.value)
}
