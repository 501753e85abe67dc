// Stand-in: a typeface request (Compose's TypefaceRequest is internal to ui-text).
package j2

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/** a: font family (null: the default one), b: weight, c: style, d: synthesis, e: the resource loader's cache key. */
data class q_2(
    val a: FontFamily?,
    val b: FontWeight,
    val c: FontStyle,
    val d: FontSynthesis,
    val e: Any?
)
