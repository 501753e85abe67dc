/*
 * Sends the user back to startup: it logs, starts StartupActivity from the MainActivity it holds,
 * then finishes that activity.
 */
package app.player.task

import android.content.Intent
import android.util.Log
import tv.zallador.player.droidTV.ui.MainActivity
import tv.zallador.player.droidTV.ui.startUp.StartupActivity

/**
 * Runs 2 s after MainActivity.handleSessionExpired: back to StartupActivity on a cleared task, so
 * the device signs in again.
 */
class SessionExpiredRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        Log.d("MainActivity", "Session expired - returning to StartupActivity")
        val intent = Intent(activity, StartupActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the task first, so back from startup cannot reach the
        // expired screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }
}
