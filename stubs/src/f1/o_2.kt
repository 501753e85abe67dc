// Shim (not a stand-in): Java-callable forms of Compose's Color members (androidx.compose.ui.graphics.Color, a value
// class: its copy, equality and constants have mangled JVM names); colours are packed Color values.
package f1

import androidx.compose.ui.graphics.Color

object o_2 {
    /** `Color.copy(alpha = alpha)`. */
    @JvmStatic
    fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color equality. */
    @JvmStatic
    fun c(x: Long, y: Long): Boolean = Color(x.toULong()) == Color(y.toULong())

    /** `Color.Unspecified`. */
    @JvmField
    val f: Long = Color.Unspecified.value.toLong()

    /** Color's stability marker (`$stable`): 0, stable. */
    @JvmField
    val g: Int = 0
}
