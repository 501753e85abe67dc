// Stand-in: a font family resolver, only its resolve(request) (Compose's is private to ui-text).
package j2

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

class e {
    /** A resolved typeface: a is the platform Typeface. */
    class Result(@JvmField val a: Any)

    /** Resolves request to the system default typeface in its weight and style (no font loading here). */
    fun a(request: q_2): Result {
        /**
         * Family and synthesis are ignored; Compose loads the requested family's fonts.
         */
        val bold = request.b >= FontWeight.SemiBold
        val italic = request.c == FontStyle.Italic
        val style = if (bold && italic) Typeface.BOLD_ITALIC else if (bold) Typeface.BOLD else if (italic) Typeface.ITALIC else Typeface.NORMAL
        return Result(Typeface.defaultFromStyle(style))
    }
}
