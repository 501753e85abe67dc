/*
 * Tests StartupActivity under Robolectric against a new StandInServer for each test, whose URL the
 * app reads from the tvservice.url property. Activities are launched through Screen, so the After
 * method can destroy them before it stops the server. The tests watch the activity's pinState,
 * isPinVisible and deviceId, the visible texts, the stored device_id preference and, by
 * reflection, its sessionKey state.
 */
package tv.zallador.player.droidTV

import android.content.Context
import android.net.ConnectivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tv.zallador.player.droidTV.ui.startUp.StartupActivity
import tvservice.StandInServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartupActivityTest {
    private lateinit var server: StandInServer
    /**
     * It is a getter, so each use fetches the preferences from the application of the test now
     * running.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("5iktv_simple", Context.MODE_PRIVATE)

    @Before
    fun startServer() {
        server = StandInServer.start(0)
        System.setProperty("tvservice.url", server.url())
    }

    @After
    fun stopServer() {
        Screen.close()
        server.stop()
        System.clearProperty("tvservice.url")
    }

    /**
     * Builds the activity with no intent extras; Screen.launch brings it to resumed.
     */
    private fun launch() = Screen.launch(Robolectric.buildActivity(StartupActivity::class.java))

    /** The PIN flow polls every 5 s on the main looper. */
    private fun nextPoll(activity: StartupActivity, until: () -> Boolean) {
        // Moves looper time past the poll delay so the due poll runs; its network answer comes
        // back on another thread, which waitUntil waits for.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(Screen.waitUntil(condition = until))
    }

    @Test
    fun withoutNetworkShowsNoInternetAndRetry() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With null active network info, the app finds no connection when it starts.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = launch()
        assertTrue(Screen.waitUntil { Screen.texts(activity).any { it.startsWith("No internet connection") } })
        assertTrue("Retry" in Screen.texts(activity))
    }

    @Test
    fun unknownDeviceKeepsItsIdAndIsShownThePinTheServerIssued() {
        val activity = launch()
        assertTrue(Screen.waitUntil { activity.pinState.value == "pending" })
        val deviceId = prefs.getString("device_id", null)!!
        // With no stored id, the app generated one with this prefix and saved it.
        assertTrue(deviceId.startsWith("device-"))
        assertEquals(deviceId, activity.deviceId)
        assertTrue(server.pinFor(deviceId) in Screen.texts(activity))

        // A second start keeps the stored id.
        launch()
        // This follows a second launch, which makes a separate activity that Screen.close also
        // destroys; the stored id must be unchanged.
        assertEquals(deviceId, prefs.getString("device_id", null))
    }

    @Test
    fun linkedPinEndsTheFlowAndTheLinkingCheckPasses() {
        val activity = launch()
        assertTrue(Screen.waitUntil { activity.pinState.value == "pending" })
        val deviceId = activity.deviceId!!
        // Passes one poll; the state stays pending until the server links the PIN.
        nextPoll(activity) { server.pinFor(deviceId) != null }
        assertEquals("pending", activity.pinState.value)

        // Links the shown PIN to user viewer, so the next poll has to end the flow.
        assertTrue(server.linkPin(server.pinFor(deviceId), "viewer"))
        nextPoll(activity) { activity.pinState.value == "success" && !activity.isPinVisible.value }
        assertEquals(server.sessionKeyFor(deviceId), linkedSessionKey(activity))
    }

    @Test
    fun expiredPinEndsTheFlowAsExpired() {
        val activity = launch()
        assertTrue(Screen.waitUntil { activity.pinState.value == "pending" })
        // The PIN is expired on the server side, so the next poll has to hide it.
        server.expirePin(activity.deviceId)
        nextPoll(activity) { !activity.isPinVisible.value }
        assertTrue(Screen.texts(activity).any { it.startsWith("PIN expired") })
        assertFalse(activity.isPinVisible.value)
    }

    @Test
    fun linkedDeviceGetsItsAccountFromTheServer() {
        // The id is stored before launch, so the app uses this linked id and does not show a PIN.
        prefs.edit().putString("device_id", "device-linked").commit()
        server.linkDevice("device-linked", "viewer")
        val activity = launch()
        assertTrue(Screen.waitUntil { linkedSessionKey(activity) != null })
        assertEquals(server.sessionKeyFor("device-linked"), linkedSessionKey(activity))
        assertFalse(activity.isPinVisible.value)
        // While the main screen opens, the startup screen shows no failure.
        assertTrue(Screen.waitUntil { activity.isFinishing })
        Screen.frame()
        assertFalse(Screen.texts(activity).any { it.startsWith("Initialization failed") })
    }

    private fun linkedSessionKey(activity: StartupActivity): String? =
        StartupActivity::class.java.getDeclaredField("sessionKey\$delegate").let {
            it.isAccessible = true
            (it.get(activity) as androidx.compose.runtime.MutableState<*>).value as String?
        }
}
