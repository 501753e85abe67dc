/*
 * Pins NavigationEvent's value semantics and the exception helpers in ThrowUtils. Events compare
 * field by field and hash like a data class over touchX, touchY, progress, swipeEdge and
 * frameTimeMillis, in that order, which is not the constructor's order. Each helper joins its
 * arguments into the message of one fixed exception type.
 */
package app.navigation.back

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** NavigationEvent's equality and hash; the message rules of ThrowUtils' helpers. */
class NavigationEventAndThrowsTest {
    @Test
    fun eventsAreEqualFieldByFieldAndHashLikeADataClass() {
        val event = NavigationEvent(1, 0.5f, 10f, 20f, 99L)
        assertEquals(NavigationEvent(1, 0.5f, 10f, 20f, 99L), event)
        assertNotEquals(NavigationEvent(0, 0.5f, 10f, 20f, 99L), event)
        // The constructor takes swipeEdge, progress, touchX, touchY, frameTimeMillis, but the hash
        // folds touchX first; for example it starts from 10f's hash, times 31, plus 20f's hash.
        assertEquals(((((10f.hashCode() * 31 + 20f.hashCode()) * 31 + 0.5f.hashCode()) * 31 + 1) * 31) + 99L.hashCode(), event.hashCode())
        assertEquals(NavigationEvent(1, 0.5f, 10f, 20f, 99L).hashCode(), event.hashCode())
        val nan = NavigationEvent(1, 0.5f, Float.NaN, 20f, 99L)
        // An event with a NaN field still equals itself but not an identical copy, so floats are
        // compared numerically after an identity check.
        assertEquals(nan, nan)
        assertNotEquals(NavigationEvent(1, 0.5f, Float.NaN, 20f, 99L), nan)
        assertEquals("NavigationEvent(touchX=10.0, touchY=20.0, progress=0.5, swipeEdge=1, frameTimeMillis=99)", event.toString())
    }

    /**
     * Returns the message of the exception that call must throw; assertThrows fails the test if
     * nothing of that type is thrown.
     */
    private fun message(type: Class<out Throwable>, call: () -> Unit): String? = assertThrows(type) { call() }.message

    @Test
    fun helpersThrowTheirExceptionWithTheMessageBuiltInOrder() {
        val iae = IllegalArgumentException::class.java
        assertEquals("Key k was used multiple times ", message(iae) { ThrowUtils.throwIllegalArgumentMessage("Key ", "k", " was used multiple times ") })
        // The int comes after the prefix in the message even though it is passed first.
        assertEquals("n=41", message(iae) { ThrowUtils.throwIntChain1(41, "n=") })
        // The three strings come first and the int 41 is appended last as a character, which
        // closes the parentheses.
        assertEquals("(abc)", message(iae) { ThrowUtils.throwChar4(41, "(", "a", "b", "c") })
        assertEquals("Fragment f did not call super", message(fragmenthost.FragmentCallException::class.java) { ThrowUtils.throwSuffixToString("f", " did not call super") })
        assertEquals("state 3", message(IllegalStateException::class.java) { ThrowUtils.throwIllegalStateWithInt(3, "state ") })
        assertEquals("read x", message(java.io.IOException::class.java) { ThrowUtils.throwIOPrefix("x", "read ") })
        val caller = StringBuilder("at ")
        // The helper appends its two ints to the caller's builder before throwing, so the builder
        // is left changed.
        assertThrows(iae) { ThrowUtils.throwAppended(caller, 1, 2) }
        assertEquals("at 12", caller.toString())
        assertThrows(NullPointerException::class.java) { ThrowUtils.throwAnyToString(null) }
        assertThrows(NoWhenBranchMatchedException::class.java) { ThrowUtils.throwAlwaysError() }
        assertFalse(ThrowUtils(1).evaluate(3, 'T'.code, 'I'.code, 'T'.code, '2'.code))
    }
}
