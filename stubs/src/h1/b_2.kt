// Stand-in: no class behind this name can be had; only the members its callers use.
package h1

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** A draw scope; a holds its density, layout direction, canvas and packed size. */
open class b_2 {
    @JvmField val a: Params = Params()

    /** Draw parameters. */
    open class Params {
        lateinit var a: Density
        @JvmField var b: LayoutDirection = LayoutDirection.Ltr
        lateinit var c: Canvas
        @JvmField var d: Long = 0L
    }
}
