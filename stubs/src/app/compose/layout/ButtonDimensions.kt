// Shim (not a stand-in): material3 ButtonDefaults' dimensions as dp floats for Java (Dp is a value class and
// PaddingValues' sides need a layout direction): the ContentPadding start and end (PaddingDefaults.DefaultPadding's
// start and end) and MinHeight (PaddingDefaults.VerticalPadding).
package app.compose.layout

import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.unit.LayoutDirection

object ButtonDimensions {
    /** ButtonDefaults.ContentPadding start, dp. */
    @JvmField
    val ContentPaddingStart: Float = ButtonDefaults.ContentPadding.calculateLeftPadding(LayoutDirection.Ltr).value

    /** ButtonDefaults.ContentPadding end, dp. */
    @JvmField
    val ContentPaddingEnd: Float = ButtonDefaults.ContentPadding.calculateRightPadding(LayoutDirection.Ltr).value

    /** ButtonDefaults.MinHeight, dp. */
    @JvmField
    val MinHeight: Float = ButtonDefaults.MinHeight.value
}
