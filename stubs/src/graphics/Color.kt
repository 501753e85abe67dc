// Shim (not a stand-in): Java-callable forms of Compose's Color (androidx.compose.ui.graphics.Color), whose box and constants have mangled JVM names.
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
}
