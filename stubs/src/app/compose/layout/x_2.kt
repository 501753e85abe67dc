// Stand-in: material3 1.3.1 has the minimum-size local but not the alignment lines of this name; the lines are
// plain Compose alignment lines merged with min, the local is material3's own.
package app.compose.layout

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.VerticalAlignmentLine
import androidx.compose.ui.unit.Dp
import kotlin.math.min

object x_2 {
    /** The top offset of content centred in a minimum interactive size. */
    @JvmField
    val a = HorizontalAlignmentLine(::min)

    /** The left offset of content centred in a minimum interactive size. */
    @JvmField
    val b = VerticalAlignmentLine(::min)

    /** material3's LocalMinimumInteractiveComponentSize. */
    @JvmField
    val c: ProvidableCompositionLocal<Dp> = LocalMinimumInteractiveComponentSize
}
