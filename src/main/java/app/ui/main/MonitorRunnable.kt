/*
 * Runs one repeating check on the activity's handler. Kind 0 launches the session-check coroutine
 * in the activity's lifecycle scope; any other kind logs the states of the refresh work from
 * WorkManager. Each run posts itself again.
 */
package app.ui.main

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import kotlinx.coroutines.launch
import tv.zallador.player.droidTV.ui.MainActivity

/**
 * The main screen's repeating checks, posted on the main looper. Kind 0 is the periodic session
 * check (every 60 s); kind 1 watches the background refresh work "channel_refresh_work" in
 * WorkManager (every 60 s, until MainActivity.stopWorkMonitoring removes it).
 */
class MonitorRunnable(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        // Returning here skips the repost, so a finishing or destroyed activity ends the loop.
        if (activity.isFinishing || activity.isDestroyed) return
        when (kind) {
            0 -> {
                // Any task number outside 0..4 is the session check.
                activity.lifecycleScope.launch { MainActivityTasksCoroutine(activity, null, 5).invoke(this) }
            }
            else -> {
                val infos = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("channel_refresh_work")
                // The direct executor runs the listener on the thread that completes the future,
                // or at once if it is already done. get() there does not block, and runCatching
                // logs a failed lookup as null.
                infos.addListener({
                    val states = runCatching { infos.get().map { it.state } }.getOrNull()
                    Log.d("MainActivity", "Channel refresh work: $states")
                }, { it.run() })
            }
        }
        // The activity's handler, so that stopWorkMonitoring's removeCallbacks ends the repeat.
        activity.handler.postDelayed(this, 60_000L)
    }
}
