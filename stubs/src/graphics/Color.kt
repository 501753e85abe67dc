// Shim (not a stand-in): Java-callable forms of Compose's Color (androidx.compose.ui.graphics.Color), whose box, copy, equality and constants have mangled JVM names.
package graphics

import androidx.compose.ui.graphics.Color as ComposeColor

object Color {
    /** [ComposeColor.Unspecified] as its packed value. */
    @JvmField
    val Unspecified: Long = ComposeColor.Unspecified.value.toLong()

    /** The boxed Compose Color of a packed value: what a `CompositionLocal<Color>` holds (nullable: boxed for Java). */
    @JvmStatic
    @JvmName("box")
    fun box(value: Long): ComposeColor? = ComposeColor(value.toULong())

    /** `Color.copy(alpha = alpha)` on a packed value. */
    @JvmStatic
    fun copy(color: Long, alpha: Float): Long = ComposeColor(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color equality on packed values. */
    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = ComposeColor(first.toULong()) == ComposeColor(second.toULong())
}
