/*
 * Tests more roles of signin.Dispatcher, each chosen by its constructor arguments. They are
 * JSON-style quoting into a growable char buffer, right-to-left detection by the first strong
 * character, comma separation, an observer's toString, and post-scroll and post-fling handling
 * over ScrollLogic. FakeState halves and records every dispatched delta, and quarterLeft leaves a
 * quarter of the fling velocity, so the consumed amounts can be worked out by hand.
 */
package signin

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.loader.content.Loader
import buffers.CharArrayBuffer
import gestures.ScrollLogic
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import text.TextDirectionAlgorithm
import tracks.TrackRegistry
import unit.PackedVelocity

class DispatcherTest {
    /**
     * Appends each part quoted, then '!' to mark where the output ends, and reads buf.size chars
     * back, since the array may be larger.
     */
    private fun quoted(vararg parts: String, capacity: Int = 128): String {
        val buf = CharArrayBuffer(CharArray(capacity))
        val d = Dispatcher(buf, 0)
        parts.forEach { d.appendQuoted(it) }
        d.appendChar('!')
        return String(buf.array, 0, buf.size)
    }

    @Test
    fun appendQuotedEscapesAsJson() {
        // Each part is quoted separately, so an empty part still writes two quotes.
        assertEquals("\"abc\"\"\"!", quoted("abc", ""))
        assertEquals("\"x\\\"y\\\\z\\n\\t\\r\\b\\f\\u0001\\u001f é\"!", quoted("x\"y\\z\n\t\r\b\u000c\u0001\u001f é"))
        // The buffer grows in the fast and the escaping path alike.
        assertEquals("\"" + "a".repeat(40) + "\\n".repeat(30) + "\"!", quoted("a".repeat(40) + "\n".repeat(30), capacity = 4))
    }

    @Test
    fun isRtlTextByFirstStrongCharacter() {
        val ltrDefault = Dispatcher(object : TextDirectionAlgorithm {}, false)
        val rtlDefault = Dispatcher(object : TextDirectionAlgorithm {}, true)
        // The first strong character, 'a', is left-to-right, so the right-to-left default does not
        // matter.
        assertFalse(rtlDefault.isRtlText("abc \u05d0", 5))
        // Digits and spaces are weak, so the Hebrew letter decides.
        assertTrue(ltrDefault.isRtlText("1 \u05d0bc", 4))
        assertTrue(ltrDefault.isRtlText("\u0627b", 2))
        // Only weak or neutral characters within the first i: the default decides.
        assertFalse(ltrDefault.isRtlText("12 \u05d0", 3))
        assertTrue(rtlDefault.isRtlText("12 \u05d0", 3))
        // With no algorithm the default is returned even for clearly left-to-right text.
        assertTrue(Dispatcher(null as TextDirectionAlgorithm?, true).isRtlText("abc", 3))
        // Invalid arguments give false.
        assertFalse(rtlDefault.isRtlText("abc", 4))
        assertFalse(rtlDefault.isRtlText("abc", -1))
        assertFalse(rtlDefault.isRtlText(null, 0))
    }

    @Test
    fun appendElementSeparatesWithComma() {
        val sb = StringBuilder()
        val d = Dispatcher(sb, 0)
        // The first element is written bare, and each later one is prefixed with ", ".
        listOf(1, 2, 3).forEach { d.appendElement(Element(), it) }
        assertEquals("1, 2, 3", sb.toString())
    }

    @Test
    fun toStringOfObserverIsItsCallback() {
        val registry = TrackRegistry()
        // The observer's toString is its callback's toString.
        assertEquals(registry.toString(), Dispatcher(null as Loader<*>?, registry).toString())
    }

    private class FakeState(var inProgress: Boolean) : ScrollableState {
        val deltas = mutableListOf<Float>()
        override val isScrollInProgress get() = inProgress
        override fun dispatchRawDelta(delta: Float): Float = (delta / 2).also { deltas += delta }
        override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) =
            object : ScrollScope { override fun scrollBy(pixels: Float) = dispatchRawDelta(pixels) }.block()
    }

    // Leaves a quarter of the fling velocity.
    private val quarterLeft = object : FlingBehavior {
        override suspend fun ScrollScope.performFling(initialVelocity: Float) = initialVelocity / 4
    }

    @Test
    fun postScrollConsumesAlongTheAxisUnlessDisabledOrScrolling() {
        val state = FakeState(false)
        val logic = ScrollLogic(state, vertical = true, reverse = true, flingBehavior = quarterLeft)
        val available = PackedVelocity.pack(3f, 8f)
        // Reversed vertical: -8 dispatched, -4 consumed, reported back as +4 on y.
        assertEquals(PackedVelocity.pack(0f, 4f), Dispatcher(logic, 0).getDelay(1, 0L, available))
        assertEquals(listOf(-8f), state.deltas)
        // The flag false disables the dispatcher, so it consumes nothing.
        assertEquals(0L, Dispatcher(logic, false, 0).getDelay(1, 0L, available))
        state.inProgress = true
        // While a scroll is in progress nothing is dispatched, as deltas still holds one entry.
        assertEquals(0L, Dispatcher(logic, 0).getDelay(1, 0L, available))
        assertEquals(1, state.deltas.size)
    }

    @Test
    fun postFlingReturnsAvailableMinusWhatTheFlingLeaves() = runBlocking {
        val logic = ScrollLogic(FakeState(false), vertical = false, reverse = false, flingBehavior = quarterLeft)
        val available = PackedVelocity.pack(8f, 2f)
        // On the horizontal axis it consumes 8 minus the 2 the fling leaves, giving 6; the
        // cross-axis 2 is returned as available.
        assertEquals(PackedVelocity.pack(6f, 2f), Dispatcher(logic, 0).onPostFling(0L, available).packedValue)
        // The disabled dispatcher consumes nothing.
        assertEquals(0L, Dispatcher(logic, false, 0).onPostFling(0L, available).packedValue)
        // While a fling runs it leaves nothing, so all of available is consumed.
        logic.flinging = true
        assertEquals(available, Dispatcher(logic, 0).onPostFling(0L, available).packedValue)
    }
}
