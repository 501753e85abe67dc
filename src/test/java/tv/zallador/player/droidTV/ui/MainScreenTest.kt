package tv.zallador.player.droidTV.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.zallador.player.droidTV.Screen
import tvservice.StandInServer

/** MainActivity as StartupActivity opens it for a linked device, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class MainScreenTest {
    private lateinit var server: StandInServer
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val deviceId = "device-main"

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        Screen.startProviders()
        System.setProperty("tvservice.url", server.url())
        Screen.online()
        context.getSharedPreferences("5iktv_simple", Context.MODE_PRIVATE).edit().putString("device_id", deviceId).commit()
        server.linkDevice(deviceId, "viewer")
        server.activateAccount("viewer", "2099-12-31")
    }

    @After
    fun tearDown() {
        Screen.close()
        server.stop()
        System.clearProperty("tvservice.url")
        System.clearProperty("tvservice.channels")
    }

    private fun launch(sessionKey: String? = server.sessionKeyFor(deviceId)): MainActivity {
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("session_key", sessionKey)
            .putExtra("username", "viewer")
            .putExtra("expiration", "2099-12-31")
            .putExtra("sysmsg", "Welcome")
        return Screen.launch(Robolectric.buildActivity(MainActivity::class.java, intent))
    }

    private fun shows(activity: MainActivity, text: (String) -> Boolean) =
        Screen.waitUntil { Screen.texts(activity).any(text) }

    @Test
    fun linkedDeviceShowsTheServersChannelsWithTheSavedOneSelected() {
        context.getSharedPreferences("LiveTvPrefs", Context.MODE_PRIVATE).edit().putInt("selected_channel_index", 2).commit()
        val activity = launch()
        assertTrue(shows(activity) { it == "Music Live" })
        val texts = Screen.texts(activity)
        listOf("News 24", "Sports One", "Movie Max", "Kids Zone", "Music Live", "viewer", "Welcome").forEach {
            assertTrue("$it in $texts", it in texts)
        }
        assertEquals(listOf("Movie Max"), selectedTitles(activity))
    }

    @Test
    fun incompleteSessionShowsItsMessage() {
        val activity = launch(sessionKey = null)
        assertTrue(shows(activity) { it == "Session information is incomplete" })
    }

    @Test
    fun noNetworkShowsItsMessage() {
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
        val activity = launch()
        assertTrue(shows(activity) { it == "Network is not available" })
    }

    @Test
    fun failedValidationShowsItsMessage() {
        val key = server.sessionKeyFor(deviceId)
        server.stop()
        val activity = launch(key)
        assertTrue(shows(activity) { it.startsWith("Session validation failed: ") })
        server = StandInServer.start(0)
    }

    @Test
    fun failedChannelLoadShowsItsMessage() {
        System.setProperty("tvservice.channels", "/nonexistent/channels.json")
        val activity = launch()
        assertTrue(shows(activity) { "channels.json" in it })
        assertTrue("Error" in Screen.texts(activity))
    }

    /** The texts under the nodes whose Selected semantics is true. */
    private fun selectedTitles(activity: MainActivity): List<String> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        fun texts(node: SemanticsNode): List<String> =
            walk(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        val root = activity.window.decorView.findViewsWithRoot()
        return root.flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
            .flatMap { texts(it) }
    }

    private fun android.view.View.findViewsWithRoot(): List<RootForTest> = when (this) {
        is RootForTest -> listOf(this)
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsWithRoot() }
        else -> emptyList()
    }
}
