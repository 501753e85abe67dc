/*
 * Runs one of several background jobs for a MainActivity, picked by an integer code: loading
 * intent data and then live channels, reloading live channels, signing out remotely and then
 * locally, or checking that the session is still valid. The object is itself a suspend function of
 * a CoroutineScope, so a coroutine builder can take it directly. Its invoke only forwards to run
 * and does not use the scope. In the sign-out and session-check branches, exceptions are logged
 * rather than rethrown.
 */
package app.ui.main

import android.util.Log
import app.api.model.ApiResult
import app.api.model.DeviceSessionCall
import app.api.model.ErrorResult
import channel.ChannelRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tv.zallador.player.droidTV.ui.MainActivity

// task selects which of the activity's background jobs is run
internal class MainActivityTasksCoroutine(
    private val activity: MainActivity,
    completion: Continuation<*>?,
    private val task: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Codes 0 to 4 have their own branches; any other value, including a negative one, falls
        // through to the session check.
        when (task) {
            0 -> {
                // The two loads run one after the other, with intent data first.
                MainActivity.loadIntentData(activity)
                MainActivity.loadLiveChannels(activity)
            }
            // Codes 1, 2 and 3 all do the same channel reload.
            1, 2, 3 -> MainActivity.loadLiveChannels(activity)
            4 -> {
                try {
                    Log.d("MainActivity", "Calling tracker signout API")
                    // The remote result only decides what gets logged and changes nothing that
                    // follows.
                    when (val signOutResult = DeviceSessionCall.signOut(activity)) {
                        is ApiResult.Success -> {
                            Log.d("MainActivity", "Tracker signout successful: ${signOutResult.data}")
                        }
                        is ErrorResult -> {
                            Log.w("MainActivity", "Tracker signout failed: ${signOutResult.message}")
                        }
                    }
                } catch (e: Exception) {
                    Log.e("MainActivity", "Exception during tracker signout", e)
                } finally {
                    // This is in finally, so the local sign-out runs whether the remote call
                    // succeeded, returned an error or threw. A CancellationException is also an
                    // Exception, so it is caught and logged above.
                    activity.performSignOut()
                }
            }
            else -> {
                try {
                    val validationResult = activity.channelRepository
                        .validateSession(activity.getSessionKey(), activity.getSavedDeviceId(), activity.getUsername())
                    
                    // A Success whose data is anything but true expires the session; for example,
                    // data == null leads to handleSessionExpired just as false does.
                    when (validationResult) {
                        is ApiResult.Success -> {
                            if (validationResult.data != true) {
                                Log.w("MainActivity", "Periodic session validation failed - session expired")
                                activity.handleSessionExpired()
                            } else {
                                Log.d("MainActivity", "Periodic session validation successful")
                            }
                        }
                        is ErrorResult -> {
                            // An error result expires the session only when its message counts as
                            // a session error. Other errors are just logged and leave the session
                            // in place.
                            if (ChannelRepository.isSessionError(validationResult.message)) {
                                Log.w("MainActivity", "Periodic session validation detected session expiration")
                                activity.handleSessionExpired()
                            } else {
                                Log.w("MainActivity", "Periodic session validation error: ${validationResult.message}")
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("MainActivity", "Exception during periodic session validation", e)
                }
            }
        }
    }
}
