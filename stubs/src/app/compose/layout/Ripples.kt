// Shim (not a stand-in): material3's ripple() (mangled JVM name: Dp and Color parameters) for Java callers.
package app.compose.layout

import androidx.compose.foundation.IndicationNodeFactory

object Ripples {
    /** material3's default `ripple()`. */
    @JvmStatic
    fun ripple(): IndicationNodeFactory = androidx.compose.material3.ripple()
}
