package app.compose.functions

import app.compose.render.RenderScope

/** Ignores its argument; [kind] selects the expected argument type. */
class UnitLambda(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        // A null or wrongly typed argument throws; otherwise nothing happens.
        when (kind) {
            0 -> o as RenderScope
            else -> o as LayoutScope
        }
    }

    companion object {
        @JvmField
        val ZERO = UnitLambda(0)

        @JvmField
        val ONE = UnitLambda(1)
    }
}
