/*
 * Opens LiveTvActivity from the intent that MainActivity starts when its first channel is clicked.
 * The tests then check what the activity plays, its keep-screen-on flag, D-pad zapping and what
 * Back returns. Each test gets an active account from Screen.serveActiveAccount and tears it down
 * with stopServing. The played stream is read from the Media3 PlayerView found in the window's
 * view tree, and outcomes are read from recorded intents and preferences.
 */
package tv.zallador.player.droidTV.ui

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.media3.ui.PlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tv.zallador.player.droidTV.Screen
import tv.zallador.player.droidTV.ui.liveTv.LiveTvActivity
import tvservice.StandInServer
import java.util.concurrent.TimeUnit

/**
 * The live screen as the main screen's channel click opens it, against the stand-in server.
 * ChannelKeyHandler's debounce reads System.currentTimeMillis: its package is instrumented so
 * that Robolectric's clock answers it (SystemClock.uptimeMillis, which moves only as the main
 * looper idles, and by up to a frame when a frame is scheduled).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp", instrumentedPackages = ["app.livetv.ui"])
class LiveTvTest {
    private lateinit var server: StandInServer
    /**
     * A getter, so it always returns the application of the test now running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val deviceId = "device-live"

    @Before
    fun setUp() {
        server = Screen.serveActiveAccount(deviceId)
    }

    @After
    fun tearDown() = Screen.stopServing(server)

    /** The main screen of the active account, its first channel clicked: the intent that starts. */
    private fun clickFirstChannel(): Intent {
        // These extras match the ones StartupActivity hands MainActivity for the active account.
        val main = Screen.launch(Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)
            .putExtra("session_key", server.sessionKeyFor(deviceId))
            .putExtra("username", "viewer")
            .putExtra("expiration", "2099-12-31")))
        // Waits for the server's channel list to be shown before clicking its first title.
        assertTrue(Screen.waitUntil { "News 24" in Screen.texts(main) })
        Screen.click(main, "News 24")
        // Robolectric records the started activity instead of launching it; live launches the
        // recorded intent itself.
        return shadowOf(main).nextStartedActivity
    }

    private fun live(intent: Intent): LiveTvActivity {
        val activity = Screen.launch(Robolectric.buildActivity(LiveTvActivity::class.java, intent))
        // One frame, so the player view is created before the test reads it.
        Screen.frame()
        return activity
    }

    /**
     * Depth first, returning the first PlayerView it meets, or null when there is none in the
     * tree.
     */
    private fun playerView(view: View): PlayerView? = when (view) {
        is PlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Gives null if any step is missing: no view, no player or no current item.
     */
    private fun streamPlayed(activity: LiveTvActivity): String? =
        playerView(activity.window.decorView)?.player?.currentMediaItem?.localConfiguration?.uri?.toString()

    /**
     * Infix and binds tighter than !=, so this is true when the FLAG_KEEP_SCREEN_ON bit is set in
     * the window attributes.
     */
    private fun keepsScreenOn(activity: LiveTvActivity) =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    private fun press(activity: LiveTvActivity, keyCode: Int) {
        // Sends a down and then an up, the pair a remote sends for one press.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    @Test
    fun aChannelClickOpensTheLiveScreenWhichPlaysThatChannelsStream() {
        val intent = clickFirstChannel()
        assertEquals(LiveTvActivity::class.java.name, intent.component!!.className)
        // Index 0 is the first channel, and five titles in the JSON extra show that the whole list
        // travels with the intent.
        assertEquals(0, intent.getIntExtra("selected_channel_index", -1))
        assertTrue(intent.getBooleanExtra("auto_play", false))
        assertEquals(5, Regex("\"title\"").findAll(intent.getStringExtra("live_channels_json")!!).count())

        val activity = live(intent)
        // The channel at index 0 plays stream 1 from the server.
        assertEquals(server.url() + "/streams/1.wav", streamPlayed(activity))
        assertTrue(keepsScreenOn(activity))
        Screen.close()
        // After close destroys the activity, its window no longer keeps the screen on.
        assertFalse("released when the live screen ends", keepsScreenOn(activity))
    }

    @Test
    fun upAndDownZapWithWrapAroundAndIgnoreRepeatsWithin100ms() {
        val activity = live(clickFirstChannel())
        // Up from index 0 wraps to the last of the five channels, index 4, which plays stream 5.
        press(activity, KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(4, activity.currentChannelIndex)
        assertEquals(server.url() + "/streams/5.wav", streamPlayed(activity))
        // Looper time has not moved since the previous press, so this press falls inside the
        // debounce window and the index stays at 4.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("a press within 100 ms is dropped", 4, activity.currentChannelIndex)
        // 101 ms puts the clock just past the 100 ms window, so the next Down wraps from 4 back to
        // 0.
        ShadowLooper.idleMainLooper(101, TimeUnit.MILLISECONDS)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(0, activity.currentChannelIndex)
        assertEquals(server.url() + "/streams/1.wav", streamPlayed(activity))
    }

    @Test
    fun anExpiredSubscriptionShowsEmptyStateAndNoPlayer() {
        // The live screen checks the expiration it is handed: the stand-in's date of an expired account.
        val activity = live(clickFirstChannel().putExtra("expiration", "2020-01-01"))
        // The expiration extra was replaced with a past value before launch, so the dialog shows
        // and no PlayerView is created.
        assertTrue("Dialog" in Screen.texts(activity))
        assertNull(playerView(activity.window.decorView))
    }

    @Test
    fun backReturnsTheChannelIndexToTheMainScreen() {
        val activity = live(clickFirstChannel())
        press(activity, KeyEvent.KEYCODE_DPAD_UP)
        // Back is pressed after zapping to index 4, so both the started MainActivity intent and
        // the saved preference must hold 4.
        press(activity, KeyEvent.KEYCODE_BACK)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(4, next.getIntExtra("selected_channel_index", -1))
        assertEquals(4, context.getSharedPreferences("LiveTvPrefs", Context.MODE_PRIVATE).getInt("selected_channel_index", -1))
        assertTrue(activity.isFinishing)
    }
}
