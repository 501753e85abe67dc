/*
 * Drives one full start-up run against a local TV service server and prints each screen's texts
 * alongside a screenshot. The server URL is published through the tvservice.url system property
 * before any screen launches. StartupActivity is launched, and the run waits until it either shows
 * a PIN or has started its next activity. That activity is then launched from its intent and
 * shown. The server is stopped even when a step fails.
 */
package tv.zallador.player.droidTV

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import tv.zallador.player.droidTV.ui.startUp.StartupActivity
import tvservice.StandInServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start (README): the stand-in TV service on 127.0.0.1 and the app in Robolectric from
 * StartupActivity, printing what each screen shows and saving it as a PNG under target/screens.
 * -Dstart.device=new (a device the service doesn't know; its PIN is then linked as the service's
 * website would) or linked (a device linked to an account, expired as the service's accounts are).
 * Not part of the test suite: run it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class AppStart {
    @Test
    fun start() {
        // Port 0 lets the system pick a free port; url() reports the one chosen.
        val server = StandInServer.start(0)
        System.setProperty("tvservice.url", server.url())
        println("Stand-in TV service at ${server.url()}")
        Screen.startProviders()
        Screen.online()
        try {
            // For a linked run the device id is committed synchronously, so it is stored before
            // StartupActivity launches and reads it.
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("5iktv_simple", Context.MODE_PRIVATE)
            if (System.getProperty("start.device") == "linked") {
                prefs.edit().putString("device_id", "device-livingroom").commit()
                server.linkDevice("device-livingroom", "viewer")
            }
            val startup = Screen.launch(Robolectric.buildActivity(StartupActivity::class.java))
            // Either outcome ends the wait: a PIN is shown for a new device, or a linked device
            // has already moved on.
            Screen.waitUntil { startup.isPinVisible.value && startup.pin.value != null || shadowOf(startup).peekNextStartedActivity() != null }
            show("startup", startup)
            if (startup.isPinVisible.value) {
                // The device id must be stored by now, and !! stops the run if it is not.
                val deviceId = prefs.getString("device_id", null)!!
                println("== The service's website links PIN ${server.pinFor(deviceId)} to the account \"viewer\"")
                server.linkPin(server.pinFor(deviceId), "viewer")
                // Lets main-thread work queued within the next 5 seconds run, so startup can
                // notice the link.
                ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
                Screen.waitUntil { shadowOf(startup).peekNextStartedActivity() != null }
                show("startup-linked", startup)
            }
            // nextStartedActivity consumes the intent. If there is none the run returns without a
            // main screen, and finally still stops the server.
            val next = shadowOf(startup).nextStartedActivity ?: return
            val main = Screen.launch(Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next))
            // A condition that never holds makes this wait for the full timeout, giving the main
            // screen time to load.
            Screen.waitUntil(5000) { false }
            show("main", main)
        } finally {
            server.stop()
        }
    }

    private fun show(name: String, activity: Activity) {
        // Runs pending main-thread work first, so texts and drawing reflect the latest state.
        ShadowLooper.idleMainLooper()
        println("== ${activity.javaClass.simpleName} shows:")
        Screen.texts(activity).forEach { println("  $it") }
        val view = activity.window.decorView
        // Each side is at least 1 px, because Bitmap.createBitmap rejects a zero width or height
        // before layout.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Creates target/screens if it is missing, so the write does not fail.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (screenshot: ${file.path})")
    }
}
