// Shim (not a stand-in): material3's ripple() (mangled JVM name: Dp and Color parameters) for Java callers.
package app.compose.layout

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple

object l0_2 {
    /** material3's default `ripple()`. */
    @JvmStatic
    fun a(): IndicationNodeFactory = ripple()
}
