// Shim (not a stand-in): f0.c_2 is foundation's TextSelectionColors (Java names it so); its constructor takes Color
// values (no Java-callable form), so Java builds one through create with packed colours.
package f0

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

object c_2 {
    /** `TextSelectionColors(handleColor, backgroundColor)`. */
    @JvmStatic
    fun create(handleColor: Long, backgroundColor: Long): TextSelectionColors =
        TextSelectionColors(Color(handleColor.toULong()), Color(backgroundColor.toULong()))
}
