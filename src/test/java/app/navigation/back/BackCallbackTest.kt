/*
 * Tests how BackCallback completes a back press. A SimpleBackCallback reaches the
 * BackGestureTracker through its ComponentHolder, and the tracker offers the back to an enabled
 * ListenerRegistry entry. When no entry is enabled, the holder's fallback Dispatcher handles the
 * back instead. After every completed back the tracker must return to idle, with no active input,
 * entry or direction, and with the input disabled.
 */
package app.navigation.back

import app.adapters.ComponentHolder
import app.adapters.m1_2
import app.callbacks.Dispatcher
import app.livetv.ui.ListenerRegistry
import backstack.ListenerEntry
import backstack.ResultCallback
import c.p_2
import fragmenthost.PlayerHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** A completed back through BackCallback: which listener handles it, and the tracker after it. */
class BackCallbackTest {
    private val tracker = BackGestureTracker()
    private var fallbackRuns = 0
    /**
     * The holder links the input to the tracker and supplies a fallback that counts how many times
     * it runs.
     */
    private val holder = ComponentHolder().also {
        it.tracker = tracker
        it.fallback = Dispatcher(ResultCallback(Runnable { fallbackRuns++ }), 0)
    }
    private val input = SimpleBackCallback().also { it.dispatcher = holder }
    private var hostBacks = 0
    /**
     * Each host's back dispatcher counts the backs handed on to it.
     */
    private fun host() = PlayerHost(PlayerHost.Host { PlayerHost.BackDispatcher { hostBacks++ } })
    private fun add(registry: ListenerRegistry) = tracker.entries.add(ListenerEntry(registry))

    private fun assertIdle() {
        assertNull(tracker.activeInput)
        assertNull(tracker.activeEntry)
        assertEquals(0, tracker.activeDirection)
        assertSame(IdleState.IDLE, tracker.state.value)
        assertEquals(false, input.enabled)
    }

    @Test
    fun anInputNotAddedToADispatcherFails() {
        val e = assertThrows(IllegalStateException::class.java) { SimpleBackCallback().onBackPressed() }
        assertEquals("This input is not added to any dispatcher.", e.message)
    }

    @Test
    fun withNoEnabledListenerTheFallbackHandlesTheBack() {
        add(ListenerRegistry(host()))
        input.onBackPressed()
        assertEquals(1, fallbackRuns)
        assertIdle()
    }

    @Test
    fun theLatestEnabledHostPopsItsBackStackOrHandsTheBackOnToItsDispatcher() {
        val host = host()
        var pendingRan = false
        // The host's pending actions are run as part of handling the back.
        host.pendingActions.add(Runnable { pendingRan = true })
        host.backStack.addAll(listOf("a", "b"))
        host.backCallback.enabled = true
        add(ListenerRegistry(host).apply { setEnabled(true) })
        add(ListenerRegistry(host()))
        input.onBackPressed()
        assertTrue(pendingRan)
        // The enabled host's back callback pops the top entry, b.
        assertEquals(listOf("a"), host.backStack)
        assertIdle()

        host.backCallback.enabled = false
        // With the host's callback disabled, the back goes to the host's own dispatcher rather
        // than to the fallback, and the stack is left as it was.
        input.onBackPressed()
        assertEquals(1, hostBacks)
        assertEquals(listOf("a"), host.backStack)
        assertEquals(0, fallbackRuns)
    }

    @Test
    fun anInputThatDoesNotOwnTheGestureCompletesNothing() {
        val other = Any()
        // Another input already owns the gesture. This input's back press only disables the input
        // and leaves the tracker unchanged.
        tracker.activeInput = other
        tracker.activeDirection = -1
        input.enabled = true
        input.onBackPressed()
        assertEquals(0, fallbackRuns)
        assertSame(other, tracker.activeInput)
        assertEquals(false, input.enabled)
    }

    @Test
    fun enablingARegistryTellsTheDispatcherOnlyOfEntriesWhoseStateFlips() {
        var told = 0
        fun entry(own: Boolean, callback: Boolean?) = p_2().apply {
            e = own
            c = if (callback == null) null else m1_2().apply { if (callback) c = j7.f_2 { told++ } }
        }
        val registry = ListenerRegistry(host())
        val entries = listOf(entry(true, true), entry(false, true), entry(true, null), entry(true, false))
        registry.entries.addAll(entries)

        registry.setEnabled(true)
        // Enabling turns on every entry whose own flag is true. Only the entry that has both that
        // flag and a callback tells the dispatcher, once.
        assertEquals(listOf(true, false, true, true), entries.map { it.b })
        assertEquals(1, told)
        // Enabling a second time changes no entry, so nothing more is told.
        registry.setEnabled(true)
        assertEquals(1, told)
        registry.setEnabled(false)
        assertEquals(listOf(false, false, false, false), entries.map { it.b })
        // Disabling turns every entry off, and only the entry with a callback tells the dispatcher
        // again.
        assertEquals(2, told)
    }
}
