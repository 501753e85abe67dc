// Stand-in: a material3 token object not served in material3 1.3.1; its height (dp) is the served
// ButtonDefaults.MinHeight (PaddingDefaults.VerticalPadding).
package j0

import androidx.compose.material3.ButtonDefaults

object b_2 {
    /** Container height, dp. */
    @JvmField
    val a: Float = ButtonDefaults.MinHeight.value
}
