// Shim (not a stand-in): p_2 is material3's ColorScheme (Java names it androidx.compose.material3.ColorScheme);
// these are the members the Java callers read that Java cannot reach: a, the primary colour (mangled getter), and W,
// a button-colours cache kept beside each scheme (material3's own cache field holds a ButtonColors, not the app's
// ColorScheme).
package app.compose.layout

import androidx.compose.material3.ColorScheme
import java.util.WeakHashMap

object p_2 {
    private val buttonColors = WeakHashMap<ColorScheme, Any>()

    /** [ColorScheme.primary] as a packed Color value. */
    @JvmStatic
    fun a(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    /** The cached button colours of [scheme], null until set. */
    @JvmStatic
    fun getW(scheme: ColorScheme): Any? = synchronized(buttonColors) { buttonColors[scheme] }

    /** Caches [colors] as [scheme]'s button colours. */
    @JvmStatic
    fun setW(scheme: ColorScheme, colors: Any?) {
        synchronized(buttonColors) { buttonColors[scheme] = colors }
    }
}
