// Shim (not a stand-in): the Java-callable form of a Compose Measurable (its measure has a mangled JVM name).
package app.compose.functions

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class d0_2(@JvmField val measurable: Measurable) {
    /** `Measurable.measure` under [constraints], Compose's packed Constraints. */
    fun t(constraints: Long): Placeable = measurable.measure(Constraints(constraints))
}
