// Stand-in: a material3 token object not served in material3 1.3.1; its start and end paddings (dp) are taken from
// the served ButtonDefaults.ContentPadding (PaddingDefaults.DefaultPadding's start and end).
package j0

import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.unit.LayoutDirection

object a_2 {
    /** Start padding, dp. */
    @JvmField
    val a: Float = ButtonDefaults.ContentPadding.calculateLeftPadding(LayoutDirection.Ltr).value

    /** End padding, dp. */
    @JvmField
    val b: Float = ButtonDefaults.ContentPadding.calculateRightPadding(LayoutDirection.Ltr).value
}
