/*
 * Checks two small function objects. MeasureFunction applies every element to the scope, passing a
 * flag that is true only when its mode is 0. UnitLambda accepts a RenderScope for kind 0 and a
 * LayoutScope for any other kind, so the wrong scope type fails with a cast error.
 */
package app.compose.functions

import app.compose.render.RenderScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** MeasureFunction's mode and UnitLambda's kind. */
class FunctionsTest {
    private val scope = object : LayoutScope {}
    private val element = LayoutElement { _, flag, width -> "$flag@$width" }

    @Test
    fun onlyMode0MeasuresWithTrue() {
        assertEquals(listOf("true@5.0", "true@5.0"), MeasureFunction(arrayOf(element, element), 0)(scope, 5f))
        assertEquals(listOf("false@5.0"), MeasureFunction(arrayOf(element), 1)(scope, 5f))
        assertEquals(listOf("false@5.0"), MeasureFunction(arrayOf(element), -1)(scope, 5f))
    }

    @Test
    fun kind0TakesARenderScopeAndOtherKindsALayoutScope() {
        UnitLambda.ZERO(object : RenderScope {})
        UnitLambda.ONE(scope)
        UnitLambda(7)(scope)
        assertThrows(ClassCastException::class.java) { UnitLambda.ZERO(scope) }
        assertThrows(ClassCastException::class.java) { UnitLambda.ONE(object : RenderScope {}) }
        // A null scope is rejected with NullPointerException rather than ClassCastException.
        assertThrows(NullPointerException::class.java) { UnitLambda.ONE(null) }
    }
}
