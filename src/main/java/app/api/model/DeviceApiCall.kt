package app.api.model

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DeviceApiCall {

    /**
     * Fetches the live channels for the device.
     *
     * This function sends a request to the "get-live-channels" endpoint
     * with the device ID and session token. The response is expected to be a
     * JSON string representing a [LiveChannelsResponse].
     *
     * @param context The Android context, used to retrieve the device ID.
     * @param sessionToken The current session token for authentication.
     * @return An [ApiResult] object:
     *         - [ApiResult.Success] containing the [LiveChannelsResponse] if successful.
     *         - [ErrorResult] containing an error message if the request fails or parsing fails.
     */
    suspend fun fetchLiveChannels(context: Context, sessionToken: String?): ApiResult = withContext(Dispatchers.IO) {
        // Device ID lookup and request failures return the exception message, or "Unknown error"
        // if there is none.
        try {
            val deviceId = DeviceApi.getDeviceId(context)
            val requestBody = mapOf(
                "deviceId" to deviceId,
                "sessionToken" to sessionToken
            )
            val endpoint = "https://api.tvservice.example/api/pstv/devices/get-live-channels"

            val response = DeviceApi.post(endpoint, requestBody)

            // Parse failures are reported separately, with a "Failed to parse response" prefix.
            try {
                val parsedResponse = DeviceApi.json.decodeFromString<LiveChannelsResponse>(response)
                ApiResult.Success(parsedResponse)
            } catch (parseException: Exception) {
                Log.e("TrackerManager", "Failed to parse API response", parseException)
                ErrorResult("Failed to parse response: ${parseException.message}")
            }

        } catch (e: Exception) {
            Log.e("TrackerManager", "GetLiveChannels failed", e)
            ErrorResult(e.message ?: "Unknown error")
        }
    }

    /**
     * Asks the service whether the session is still valid, posting to the "validate-session"
     * endpoint. Gives [ApiResult.Success] with the [ValidateSessionResponse], or [ErrorResult] with
     * the service's error text (an HTTP 401 gives "Session token is not valid").
     */
    suspend fun validateSession(deviceId: String, onDemandApiKey: String, sessionToken: String): ApiResult =
        withContext(Dispatchers.IO) {
            try {
                val requestBody = mapOf(
                    "deviceId" to deviceId,
                    "onDemandApiKey" to onDemandApiKey,
                    "sessionToken" to sessionToken
                )
                val response = DeviceApi.post("https://api.tvservice.example/api/pstv/devices/validate-session", requestBody)
                ApiResult.Success(DeviceApi.json.decodeFromString<ValidateSessionResponse>(response))
            } catch (e: Exception) {
                Log.e("TrackerManager", "ValidateSession failed", e)
                ErrorResult(e.message ?: "Unknown error")
            }
        }

    /**
     * Requests a new PIN from the backend.
     *
     * @param context The Android context, used to get the device ID.
     * @param deviceInfo Sent as the device info of the request; an empty string is sent when null.
     * @return An [ApiResult] object containing the [PinResponse] on success or an error message on failure.
     */
    suspend fun getPin(context: Context, deviceInfo: String?): ApiResult {
        return try {
            // The deviceId field always comes from the context, never from the deviceInfo argument.
            val deviceId = DeviceApi.getDeviceId(context)
            val requestBody = mapOf(
                "deviceId" to deviceId,
                "partner" to "AndroidTV",
                "deviceInfo" to deviceInfo.orEmpty()
            )
            val endpoint = "https://api.tvservice.example/api/pstv/devices/get-pin"

            val response = DeviceApi.post(endpoint, requestBody)

            // A body that does not decode as PinResponse becomes an error result rather than an
            // exception.
            try {
                val parsedResponse = DeviceApi.json.decodeFromString<PinResponse>(response)
                ApiResult.Success(parsedResponse)
            } catch (parseException: Exception) {
                Log.e("TrackerManager", "Failed to parse API response", parseException)
                ErrorResult("Failed to parse response: ${parseException.message}")
            }

        } catch (e: Exception) {
            Log.e("TrackerManager", "GetPin failed", e)
            ErrorResult(e.message ?: "Unknown error")
        }
    }
}
