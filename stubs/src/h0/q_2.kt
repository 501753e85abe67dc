// Shim (not a stand-in): Java-callable forms of material3 colour-scheme members whose JVM names are mangled (Color is a value class).
@file:JvmName("q_2")

package h0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme

/** The app's colour scheme: material3's dark scheme with its defaults. */
fun c(): ColorScheme = darkColorScheme()

/** [ColorScheme.background] as the packed Color value that Java callers pass on. */
fun n(scheme: ColorScheme): Long = scheme.background.value.toLong()
