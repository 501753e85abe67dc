/*
 * Launches MainActivity with the extras that StartupActivity supplies, against a StandInServer
 * with an active account. The tests check the channel list, the saved selection and logo drawing
 * in the dark theme. They also check the messages for a missing key, no network, a stopped server
 * and a bad channels path, as well as sign-out, the periodic session check and the scheduled
 * refresh work. Each test begins with Screen.serveActiveAccount and ends with stopServing, which
 * also clears the tvservice.channels property that one test sets. Tests that stop the server start
 * a new one at the end, so that stopServing has a running server to stop.
 */
package tv.zallador.player.droidTV.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties.ContentDescription
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.GraphicsMode
import tv.zallador.player.droidTV.Screen
import org.robolectric.shadows.ShadowLooper
import tv.zallador.player.droidTV.ui.startUp.StartupActivity
import tvservice.StandInServer
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

/** MainActivity as StartupActivity opens it for a linked device, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class MainScreenTest {
    private lateinit var server: StandInServer
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val deviceId = "device-main"

    @Before
    fun setUp() {
        server = Screen.serveActiveAccount(deviceId)
    }

    @After
    fun tearDown() = Screen.stopServing(server)

    /**
     * A null sessionKey still puts the extra, with a null value, which is how the
     * incomplete-session test reaches its message.
     */
    private fun launch(sessionKey: String? = server.sessionKeyFor(deviceId)): MainActivity {
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("session_key", sessionKey)
            .putExtra("username", "viewer")
            .putExtra("expiration", "2099-12-31")
            .putExtra("sysmsg", "Welcome")
        return Screen.launch(Robolectric.buildActivity(MainActivity::class.java, intent))
    }

    /**
     * True as soon as any visible text passes the check within waitUntil's default time, and false
     * after that time.
     */
    private fun shows(activity: MainActivity, text: (String) -> Boolean) =
        Screen.waitUntil { Screen.texts(activity).any(text) }

    @Test
    fun linkedDeviceShowsTheServersChannelsWithTheSavedOneSelected() {
        // Index 2 is the third channel, Movie Max, so that card has to be the only Selected node.
        context.getSharedPreferences("LiveTvPrefs", Context.MODE_PRIVATE).edit().putInt("selected_channel_index", 2).commit()
        val activity = launch()
        // Waiting for the last of the five titles means the list has been filled from the server
        // before the texts are read.
        assertTrue(shows(activity) { it == "Music Live" })
        val texts = Screen.texts(activity)
        listOf("News 24", "Sports One", "Movie Max", "Kids Zone", "Music Live", "viewer", "Welcome").forEach {
            assertTrue("$it in $texts", it in texts)
        }
        // selectedTitles gives every text under a Selected node, so a second selected card or
        // extra text would fail this.
        assertEquals(listOf("Movie Max"), selectedTitles(activity))
    }

    @Test
    @Config(qualifiers = "+night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun darkThemeDrawsEachCardFromTheLogoTheServerServes() {
        // Decoded as Coil decodes, and first on this thread: Robolectric's native ImageDecoder sets
        // up its JNI constants on the thread that first uses it, and fails on Coil's threads if that is one.
        val file = File.createTempFile("logo", ".png").apply { deleteOnExit() }
        // Copies the logo bytes from the server into a temporary file that is deleted when the JVM
        // exits.
        URL(server.url() + "/logos/1.png").openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        // Software allocation gives a bitmap whose pixels getPixel can read.
        val logo = ImageDecoder.decodeBitmap(ImageDecoder.createSource(file)) { decoder, _, _ ->
            decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
        }
        val activity = launch()
        val view = activity.window.decorView
        // The bitmap is the size of the decor view, so window bounds map one to one onto bitmap
        // pixels.
        val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // The first card's logo slot, named by the channel's title.
        val centre = { Screen.nodes(activity).first { "News 24" in it.config.getOrNull(ContentDescription).orEmpty() }.boundsInWindow.center }
        // Each round clears and redraws the window, finds the logo slot again because layout can
        // change as the image loads, and compares the pixel at its centre with the logo's pixel at
        // (32, 32).
        assertTrue(Screen.waitUntil {
            view.draw(Canvas(drawn.apply { eraseColor(0) }))
            centre().let { drawn.getPixel(it.x.toInt(), it.y.toInt()) } == logo.getPixel(32, 32)
        })
    }

    @Test
    fun incompleteSessionShowsItsMessage() {
        // A null key has to stop the screen before it talks to the server.
        val activity = launch(sessionKey = null)
        assertTrue(shows(activity) { it == "Session information is incomplete" })
    }

    @Test
    fun noNetworkShowsItsMessage() {
        // Removes every network from the shadow, which undoes online from serveActiveAccount.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
        val activity = launch()
        assertTrue(shows(activity) { it == "Network is not available" })
    }

    @Test
    fun failedValidationShowsItsMessage() {
        val key = server.sessionKeyFor(deviceId)
        // The key is valid but the server is down, so validation fails on the connection; the
        // message only has to begin with the prefix.
        server.stop()
        val activity = launch(key)
        assertTrue(shows(activity) { it.startsWith("Session validation failed: ") })
        server = StandInServer.start(0)
    }

    @Test
    fun failedChannelLoadShowsItsMessage() {
        // Points the channel source at a path that does not exist; the message has to name the
        // file, and stopServing clears the property afterwards.
        System.setProperty("tvservice.channels", "/nonexistent/channels.json")
        val activity = launch()
        assertTrue(shows(activity) { "channels.json" in it })
        assertTrue("Error" in Screen.texts(activity))
    }

    @Test
    fun signOutReachesTheServerAndReturnsToStartupWithTheSessionCleared() {
        val activity = launch()
        assertTrue(shows(activity) { it == "News 24" })
        // The title bar's button signs out.
        Screen.click(activity) { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        // Sign-out finishes off the main thread, so the test waits until an activity start has
        // been recorded.
        assertTrue(Screen.waitUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(StartupActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(activity.getSessionKey())
        assertNull("the service unlinked the device", server.sessionKeyFor(deviceId))
        // Sign-out has to cancel the unique refresh work.
        assertTrue(refreshWork().all { it.state == WorkInfo.State.CANCELLED })
    }

    @Test
    fun aSessionTheServerEndsIsNoticedByThePeriodicCheckAndLeadsBackToSignIn() {
        val activity = launch()
        assertTrue(shows(activity) { it == "News 24" })
        server.endSession(deviceId)
        // Moves looper time on 60 s so the periodic session check comes due; its answer arrives
        // from another thread, which waitUntil waits for.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertTrue(Screen.waitUntil { activity.errorMessage.value == "Session expired. Please sign in again." })
        assertNull(activity.getSessionKey())
        // Two more seconds of looper time let the delayed return to StartupActivity run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(StartupActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNetworkErrorInThePeriodicCheckKeepsTheSession() {
        val activity = launch()
        assertTrue(shows(activity) { it == "News 24" })
        val key = activity.getSessionKey()
        server.stop()
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        // The condition never holds, so this spends the full 1000 ms, running frames while the
        // failed check finishes.
        Screen.waitUntil(1000) { false }
        assertEquals(key, activity.getSessionKey())
        assertNull(shadowOf(activity).nextStartedActivity)
        // Restarted so that stopServing can stop it.
        server = StandInServer.start(0)
    }

    @Test
    fun theRefreshIsScheduledWithTheSessionAndItsConstraints() {
        launch()
        // single throws unless exactly one entry under the unique name is enqueued.
        val work = refreshWork().single { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
        assertTrue(work.constraints.requiresBatteryNotLow())
        // Reads the WorkSpec's input data from WorkManager's database on a separate single thread,
        // and get blocks until it returns.
        val input = Executors.newSingleThreadExecutor().submit(Callable {
            WorkManagerImpl.getInstance(context).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input
        }).get()
        assertEquals(server.sessionKeyFor(deviceId), input.getString("session_key"))
        assertEquals(deviceId, input.getString("device_id"))
        assertEquals("viewer", input.getString("username"))
    }

    /**
     * get blocks for the current list, which can also hold finished or cancelled entries.
     */
    private fun refreshWork(): List<WorkInfo> =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork("channel_refresh_work").get()

    /** The texts under the nodes whose Selected semantics is true. */
    private fun selectedTitles(activity: MainActivity): List<String> =
        Screen.nodes(activity).filter { it.config.getOrNull(SemanticsProperties.Selected) == true }.flatMap { node ->
            fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
            // Each Selected node and all its descendants give their texts, so a card's title is
            // found even when the text sits on a child.
            walk(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        }
}
