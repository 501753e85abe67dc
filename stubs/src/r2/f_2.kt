// Shim (not a stand-in): Java-callable forms of Compose's Dp comparisons (mangled JVM names); values are dp floats.
// As a type, r2.f_2 is androidx.compose.ui.unit.Dp itself.
package r2

import androidx.compose.ui.unit.Dp

object f_2 {
    /** `Dp.compareTo`. */
    @JvmStatic
    fun a(x: Float, y: Float): Int = Dp(x).compareTo(Dp(y))

    /** `Dp` equality. */
    @JvmStatic
    fun b(x: Float, y: Float): Boolean = Dp(x) == Dp(y)
}
