package app.api.model

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import tv.zallador.player.droidTV.ui.startUp.StartupActivity

object StartupPinCoroutine {
    /**
     * Checks the linking status of the device by querying the backend with the device ID.
     *
     * This function first retrieves the unique device ID using the provided [activity].
     * It then sends a request to the "check-linking" endpoint with the device ID.
     * The response is expected to be a [CheckLinkingResponse] object serialized in JSON format.
     *
     * @param activity The [StartupActivity] instance, used as a context source.
     * @return An [ApiResult] object containing:
     *         - [ApiResult.Success] with [CheckLinkingResponse] data if the call and parsing are successful.
     *         - [ErrorResult] with an error message if any part of the process fails.
     */
    suspend fun checkLinking(activity: StartupActivity): ApiResult {
        // Failures from the device ID lookup or the request land in this outer catch. The result
        // carries the exception message, or "Unknown error" when there is none.
        return try {
            val deviceId = DeviceApi.getDeviceId(activity)
            val requestBody = mapOf("deviceId" to deviceId)
            val endpoint = "https://api.tvservice.example/api/pstv/devices/check-linking"

            val response = DeviceApi.post(endpoint, requestBody)

            // Decoding is wrapped on its own so that a body which arrived but does not match
            // CheckLinkingResponse gets the "Failed to parse response" prefix.
            try {
                val parsedResponse = DeviceApi.json.decodeFromString<CheckLinkingResponse>(response)
                ApiResult.Success(parsedResponse)
            } catch (parseException: Exception) {
                Log.e("TrackerManager", "Failed to parse API response", parseException)
                ErrorResult("Failed to parse response: ${parseException.message}")
            }

        } catch (e: Exception) {
            Log.e("TrackerManager", "CheckLinking failed", e)
            ErrorResult(e.message ?: "Unknown error")
        }
    }

    /**
     * Polls the backend for the PIN authentication result.
     *
     * This function runs in a loop as long as the PIN dialog is visible and the error state is "pending".
     * Every 5 seconds, it calls [DeviceSessionCall.getPinResult] to check if the PIN has been authenticated.
     *
     * Based on the response, it updates the UI accordingly:
     * - **Success**: Dismisses the dialog, sets success state, and calls [StartupActivity.initializeApp].
     * - **Failure (400)**: Sets failure state and dismisses the dialog.
     * - **Expired (410)**: Sets expired state, dismisses the dialog, and stops PIN authentication.
     * - **Any other status**: Continues polling.
     * - **Error**: Logs the error and continues polling.
     * - **Exception**: Stops PIN authentication and logs the exception.
     */
    suspend fun pollPinResult(activity: StartupActivity) {
        // Both conditions are read again before every pass. Any branch that moves pinState off
        // "pending" or hides the dialog ends polling after that pass.
        while (activity.isPinVisible.value && activity.pinState.value == "pending") {
            // The wait comes before each request, so the first check runs 5 s after polling
            // starts.
            delay(5000) // Poll every 5 seconds

            try {
                val result = withContext(Dispatchers.IO) {
                    DeviceSessionCall.getPinResult(activity)
                }

                when (result) {
                    is ApiResult.Success -> {
                        // If the data is of another type, ClassCastException is thrown here and
                        // handled by the catch below.
                        val response = result.data as PinResultResponse

                        // success (authenticated) is tested first, so it wins over any statusCode in the
                        // same response.
                        if (response.success) {
                            Log.d(StartupActivity.TAG, "PIN authentication successful")
                            // This is set before initializeApp, so the loop condition is already
                            // false when that call returns.
                            activity.setPinState("success")
                            activity.setPinVisible(false)
                            activity.initializeApp()
                        } else if(response.statusCode == 400) {
                            Log.d(StartupActivity.TAG, "PIN authentication failed")
                            activity.setPinState("failed")
                            activity.setPinVisible(false)
                        }else if(response.statusCode == 410) {
                            Log.d(StartupActivity.TAG, "PIN expired")
                            activity.setPinState("expired")
                            activity.setPinVisible(false)
                            activity.stopPinAuth()
                        } else {
                            // For any other status, pinState stays "pending" and the dialog stays
                            // visible, so the loop continues.
                            Log.d(StartupActivity.TAG, "PIN still pending")
                        }
                    }

                    is ErrorResult -> {
                        // No state changes here, so a failed request is retried on the next pass.
                        Log.e(StartupActivity.TAG, "Error checking PIN result: ${result.message}")
                    }
                }
            } catch (e: Exception) {
                // pinState and visibility are not touched here. The loop goes on only if they
                // still allow it.
                activity.stopPinAuth()
                Log.e(StartupActivity.TAG, "Exception checking PIN result", e)
            }
        }
    }

    /**
     * Requests a PIN from the backend.
     *
     * This function executes within a coroutine and interacts with the network on an IO dispatcher.
     * It calls the DeviceApiCall.getPin method with the current context and deviceId.
     *
     * Based on the response:
     * - If the call is successful ([ApiResult.Success]), the received PIN is set to `pin`
     *   and `pinState` is set to "pending" (indicating a valid PIN is available).
     * - If the call fails ([ErrorResult]), the error is logged, `pinState` is set to "failed",
     *   and `isPinVisible` is set to false to hide the PIN dialog.
     * - If an exception occurs, it's handled like a failure and PIN authentication is stopped.
     *
     * @param activity The [StartupActivity] instance
     */
    suspend fun requestPin(activity: StartupActivity) {
        try {
            val result = withContext(Dispatchers.IO) {
                // activity.deviceId is passed as getPin's deviceInfo argument, which is sent as
                // deviceInfo.
                DeviceApiCall.getPin(activity, activity.deviceId)
            }

            when (result) {
                is ApiResult.Success -> {
                    val response = result.data as PinResponse
                    activity.pin.value = response.pin
                    // "pending" is the state pollPinResult needs in order to keep polling.
                    activity.setPinState("pending")
                    Log.d(StartupActivity.TAG, "PIN obtained")
                }

                is ErrorResult -> {
                    Log.e(StartupActivity.TAG, "Failed to get PIN: ${result.message}")
                    activity.setPinState("failed") // Set error state to stop loading
                    activity.setPinVisible(false) // Hide dialog
                }
            }
        } catch (e: Exception) {
            Log.e(StartupActivity.TAG, "Exception getting PIN", e)
            activity.setPinState("failed")
            activity.setPinVisible(false)
            activity.stopPinAuth()
        }

    }
}
