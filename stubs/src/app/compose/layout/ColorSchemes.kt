// Shim (not a stand-in): Java-callable forms of material3 ColorScheme members that Java cannot reach (Color is a
// value class, so their JVM names are mangled): the app's dark scheme, the background and primary colours, and a
// button-colours cache kept beside each scheme (material3's own cache field holds a ButtonColors, not the app's
// ColorScheme).
package app.compose.layout

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import java.util.WeakHashMap

object ColorSchemes {
    private val buttonColors = WeakHashMap<ColorScheme, Any>()

    /** The app's colour scheme: material3's dark scheme with its defaults. */
    @JvmStatic
    fun dark(): ColorScheme = darkColorScheme()

    /** [ColorScheme.background] as the packed Color value that Java callers pass on. */
    @JvmStatic
    fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()

    /** [ColorScheme.primary] as a packed Color value. */
    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    /** The cached button colours of [scheme], null until set. */
    @JvmStatic
    fun getButtonColors(scheme: ColorScheme): Any? = synchronized(buttonColors) { buttonColors[scheme] }

    /** Caches [colors] as [scheme]'s button colours. */
    @JvmStatic
    fun setButtonColors(scheme: ColorScheme, colors: Any?) {
        synchronized(buttonColors) { buttonColors[scheme] = colors }
    }
}
