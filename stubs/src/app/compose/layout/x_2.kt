// Stand-in: material3 1.3.1 does not have the alignment lines of this name; they are plain Compose alignment lines
// merged with min.
package app.compose.layout

import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.VerticalAlignmentLine
import kotlin.math.min

object x_2 {
    /** The top offset of content centred in a minimum interactive size. */
    @JvmField
    val a = HorizontalAlignmentLine(::min)

    /** The left offset of content centred in a minimum interactive size. */
    @JvmField
    val b = VerticalAlignmentLine(::min)
}
