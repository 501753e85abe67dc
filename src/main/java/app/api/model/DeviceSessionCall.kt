package app.api.model

import android.content.Context
import android.util.Log

object DeviceSessionCall {
    /**
     * Checks the result of a PIN authentication request.
     *
     * @param context The Android context.
     * @return An [ApiResult] that is either a [PinResultResponse] on success or an error message on failure.
     */
    suspend fun getPinResult(context: Context): ApiResult {
        // Every failure is returned as ErrorResult, so callers that poll can keep going
        // without a catch of their own.
        return try {
            val deviceId = DeviceApi.getDeviceId(context)
            // The body holds only the device ID; no PIN or token is sent, so the backend resolves
            // the result by device.
            val requestBody = mapOf(
                "deviceId" to deviceId
            )
            val endpoint = "https://api.tvservice.example/api/pstv/devices/get-pin-result"

            val response = DeviceApi.post(endpoint, requestBody)

            // A body that does not match PinResultResponse gives an error with a "Failed to parse
            // response" prefix.
            try {
                val parsedResponse = DeviceApi.json.decodeFromString<PinResultResponse>(response)
                ApiResult.Success(parsedResponse)
            } catch (parseException: Exception) {
                Log.e("TrackerManager", "Failed to parse API response", parseException)
                ErrorResult("Failed to parse response: ${parseException.message}")
            }

        } catch (e: Exception) {
            Log.e("TrackerManager", "GetPinResult failed", e)
            ErrorResult(e.message ?: "Unknown error")
        }
    }

    /**
     * Signs the device out by calling the 'sign-out' endpoint of the API.
     *
     * This function sends the device ID to the 'sign-out' endpoint.
     * The response is parsed as a [SignOutResponse].
     *
     * @param context The Android context, used to get the device ID.
     * @return An [ApiResult] containing a [SignOutResponse] on success or an error message on failure.
     */
    suspend fun signOut(context: Context): ApiResult {
        return try {
            val deviceId = DeviceApi.getDeviceId(context)
            // Only the device ID is sent, so sign-out applies to this device as a whole.
            val requestBody = mapOf(
                "deviceId" to deviceId
            )
            val endpoint = "https://api.tvservice.example/api/pstv/devices/sign-out"

            val response = DeviceApi.post(endpoint, requestBody)

            try {
                val parsedResponse = DeviceApi.json.decodeFromString<SignOutResponse>(response)
                ApiResult.Success(parsedResponse)
            } catch (parseException: Exception) {
                Log.e("TrackerManager", "Failed to parse API response", parseException)
                ErrorResult("Failed to parse response: ${parseException.message}")
            }

        } catch (e: Exception) {
            Log.e("TrackerManager", "SignOut failed", e)
            ErrorResult(e.message ?: "Unknown error")
        }
    }
}
