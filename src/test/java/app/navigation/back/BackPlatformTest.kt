/*
 * Tests the path a back action takes to the app's handlers. The first test covers a platform
 * callback that registers with the dispatcher only when its enabled state changes, and forwards an
 * invoked back. The second covers a back press on the live TV screen that is caught by a tracked
 * listener entry. Both tests share one ComponentHolder, whose tracker and fallback Dispatcher are
 * set when it is built. The fallback only counts its runs, so fallbackRuns shows whether a back
 * fell through to it or was handled before it.
 */
package app.navigation.back

import android.content.Intent
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import app.adapters.ComponentHolder
import app.callbacks.Dispatcher
import app.livetv.ui.ListenerRegistry
import backstack.ListenerEntry
import backstack.ResultCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.zallador.player.droidTV.Screen
import tv.zallador.player.droidTV.ui.MainActivity
import tv.zallador.player.droidTV.ui.liveTv.LiveTvActivity

/** Back from the platform: registration of the platform callback, and the live screen's back. */
@RunWith(RobolectricTestRunner::class)
class BackPlatformTest {
    /**
     * Starts empty, so in the first test every back reaches the fallback; the live-screen test
     * adds an entry that handles the back first.
     */
    private val tracker = BackGestureTracker()
    private var fallbackRuns = 0
    private val holder = ComponentHolder().also {
        it.tracker = tracker
        // The fallback only increments fallbackRuns, so the first test expects 2 (one per
        // forwarded back) and the second expects 0.
        it.fallback = Dispatcher(ResultCallback(Runnable { fallbackRuns++ }), 0)
    }

    @After
    fun tearDown() = Screen.close()

    @Test
    fun thePlatformCallbackIsRegisteredOnceAndForwardsACompletedBack() {
        val calls = mutableListOf<String>()
        var registered: OnBackInvokedCallback? = null
        // Records calls in order and keeps the last registered callback, so the test can invoke it
        // the way the platform would.
        val platform = object : OnBackInvokedDispatcher {
            override fun registerOnBackInvokedCallback(priority: Int, callback: OnBackInvokedCallback) {
                calls += "register $priority"
                registered = callback
            }
            override fun unregisterOnBackInvokedCallback(callback: OnBackInvokedCallback) {
                calls += "unregister"
            }
        }
        val input = PlatformBackCallback(platform, 7).also { it.dispatcher = holder }
        // Only changes of state reach the platform: the leading false does nothing, the two trues
        // register once with the constructor's priority 7, and the two falses unregister once.
        input.setEnabled(false)
        input.setEnabled(true)
        input.setEnabled(true)
        input.setEnabled(false)
        input.setEnabled(false)
        assertEquals(listOf("register 7", "unregister"), calls)

        // Both the callback handed to the platform and an adapter of kind 0 around the input
        // forward the back through the holder; with no tracker entries each one lands in the
        // fallback.
        registered!!.onBackInvoked()
        BackInvokedAdapter(input, 0).onBackInvoked()
        assertEquals(2, fallbackRuns)
        var ran = false
        // With kind 1 the adapter runs a plain Runnable directly.
        BackInvokedAdapter(Runnable { ran = true }, 1).onBackInvoked()
        assertTrue(ran)
    }

    @Test
    fun theLiveScreensBackOpensTheMainScreenWithTheCurrentChannel() {
        val context = RuntimeEnvironment.getApplication()
        val live = Screen.launch(Robolectric.buildActivity(LiveTvActivity::class.java,
            Intent(context, LiveTvActivity::class.java).putExtra("username", "viewer").putExtra("selected_channel_index", 3)))
        // Once the live activity's registry is in the tracker, the back press is handled there, so
        // the fallback never runs.
        tracker.entries.add(ListenerEntry(ListenerRegistry(live)))
        SimpleBackCallback().also { it.dispatcher = holder }.onBackPressed()

        // The live screen must start the main screen with the channel index and username it was
        // opened with, and finish itself.
        val next = shadowOf(live).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(3, next.getIntExtra("selected_channel_index", -1))
        assertEquals("viewer", next.getStringExtra("username"))
        assertTrue(live.isFinishing)
        assertEquals(0, fallbackRuns)
    }
}
