/*
 * Runs ChannelRefreshWorker through WorkManager, started by the app's startup provider, against a
 * StandInServer on which the device is linked. setUp stores the device id, sets the server URL
 * property and brings the network online before any work is enqueued. The work's input carries the
 * same key, device id and username that MainActivity schedules. run polls WorkManager until the
 * request finishes or 20 s pass, idling the main looper between polls.
 */
package tv.zallador.player.droidTV.worker

import android.content.Context
import android.os.Looper
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.zallador.player.droidTV.Screen
import tvservice.StandInServer
import java.io.File

/** The worker as WorkManager runs it (default factory, from its class name) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChannelRefreshWorkerTest {
    private val deviceId = "worker-test-device"
    private lateinit var server: StandInServer
    private lateinit var context: Context

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        // WorkManager.getInstance in run works only after the startup provider has initialized
        // WorkManager.
        Screen.startProviders()
        System.setProperty("tvservice.url", server.url())
        context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("5iktv_simple", Context.MODE_PRIVATE).edit().putString("device_id", deviceId).commit()
        Screen.online()
        server.linkDevice(deviceId, "worker@test")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("tvservice.url")
    }

    /** Enqueues the worker with [input] and waits until WorkManager reports it finished. */
    private fun run(input: Data): WorkInfo {
        val request = OneTimeWorkRequestBuilder<ChannelRefreshWorker>().setInputData(input).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            // Robolectric's main looper runs only when it is idled, and WorkManager can post work
            // and future callbacks there.
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(request.id).get()
            // Returns on SUCCEEDED, FAILED or CANCELLED, or once 20000 ms of wall time have
            // passed.
            if (info != null && info.state.isFinished || System.currentTimeMillis() > deadline) return info!!
            Thread.sleep(50)
        }
    }

    /**
     * A null session key is stored in Data as a null value, which is the case missingKeyFails
     * checks.
     */
    private fun input(sessionKey: String?) =
        workDataOf("session_key" to sessionKey, "device_id" to deviceId, "username" to "worker@test")

    @Test
    fun refreshSucceedsWithTheServersChannelCount() {
        // Counts the channels array in the JSON file under stubs/data, resolved against the test's
        // working directory.
        val served = Json.parseToJsonElement(File("stubs/data/channels.json").readText()).jsonObject["channels"]!!.jsonArray.size
        val info = run(input(server.sessionKeyFor(deviceId)))
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertEquals(served, info.outputData.getInt("channel_count", -1))
    }

    @Test
    fun missingKeyFails() {
        val info = run(input(null))
        assertEquals(WorkInfo.State.FAILED, info.state)
        assertEquals("Session key is invalid or empty", info.outputData.getString("error_message"))
    }

    @Test
    fun endedSessionFailsWithSignInPrompt() {
        val key = server.sessionKeyFor(deviceId)
        // The key was issued before the session ended, so the worker sends a key the server no
        // longer accepts.
        server.endSession(deviceId)
        val info = run(input(key))
        assertEquals(WorkInfo.State.FAILED, info.state)
        assertEquals("Session expired. Please sign in again.", info.outputData.getString("error_message"))
    }
}
