/*
 * Runs as a background WorkManager job that fetches the live channel list with a session key from
 * the job's input data and reports the outcome as output data. A missing key or any rejected
 * response ends in failure with an "error_message" value. Only an unavailable network asks for a
 * retry, and a good response returns the channel count.
 */
package tv.zallador.player.droidTV.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.api.model.ApiResult
import app.api.model.ErrorResult
import app.api.model.LiveChannelsResponse
import channel.ChannelRepository

class ChannelRefreshWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Built per worker instance from the worker's context and used for both the network check and
     * the channel fetch.
     */
    private val repository = ChannelRepository(context)

    override suspend fun doWork(): Result {
        Log.d("ChannelRefreshWorker", "ChannelRefreshWorker started")

        return try {
            val sessionToken = inputData.getString("session_key")
            val deviceId = inputData.getString("device_id")
            val username = inputData.getString("username")
            Log.d("ChannelRefreshWorker", "Worker input - DeviceId: $deviceId, Username: $username")
            
            // A null or empty key cannot succeed on any later run, so the job fails outright
            // instead of being rescheduled.
            if (sessionToken.isNullOrEmpty()) {
                Log.w("ChannelRefreshWorker", "Session key is invalid or empty")
                return Result.failure(workDataOf("error_message" to "Session key is invalid or empty"))
            }

            if (!repository.isNetworkAvailable()) {
                Log.w("ChannelRefreshWorker", "Network is not available")
                // Retry lets WorkManager run the job again later under its backoff policy.
                return Result.retry()
            }

            val channelsResult = repository.fetchLiveChannels(sessionToken)
            when (channelsResult) {
                is ApiResult.Success -> {
                    // If the payload is not a LiveChannelsResponse, the cast throws and the catch
                    // below turns that into a failure.
                    val responseData = channelsResult.data as LiveChannelsResponse
                    if (responseData.success && responseData.channels != null) {
                        val channels = responseData.channels
                        Log.d("ChannelRefreshWorker", "Successfully refreshed ${channels.size} channels")
                        Result.success(workDataOf(
                            "success" to true,
                            "channel_count" to channels.size
                        ))
                    } else {
                        // Reached when success is false or channels is null; a null error falls
                        // back to a fixed message.
                        val errorMessage = responseData.error ?: "Failed to load channels"
                        Log.w("ChannelRefreshWorker", "API returned error: $errorMessage")
                        Result.failure(workDataOf("error_message" to errorMessage))
                    }
                }
                is ErrorResult -> {
                    val errorMessage = channelsResult.message
                    Log.e("ChannelRefreshWorker", "API error: $errorMessage")
                    // Session errors get a fixed sign-in message instead of the raw API text.
                    if (ChannelRepository.isSessionError(errorMessage)) {
                        Log.w("ChannelRefreshWorker", "Session token error detected in WorkManager: $errorMessage")
                        return Result.failure(workDataOf("error_message" to "Session expired. Please sign in again."))
                    }
                    Result.failure(workDataOf("error_message" to errorMessage))
                }
            }
        } catch (e: Exception) {
            Log.e("ChannelRefreshWorker", "Exception in ChannelRefreshWorker", e)
            Result.failure(workDataOf("error_message" to "Worker exception: ${e.message}"))
        }
    }
}
