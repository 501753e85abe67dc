/*
 * Wraps a Context for device-level work: loading EmojiCompat metadata on a background thread,
 * checking connectivity, calling DeviceApiCall to fetch live channels and validate a session, and
 * querying package and instant-app information. The only shared state is appContext, which a
 * constructor sets once. Both suspend calls catch every Exception raised in their bodies and
 * return an ErrorResult with a fixed message instead. Known server error texts are rewritten into
 * user-facing messages, which isSessionError can later classify.
 */
package channel

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Binder
import android.os.Process
import android.util.Log
import app.api.model.ApiResult
import app.api.model.DeviceApiCall
import app.api.model.ErrorResult
import app.api.model.ValidateSessionResponse
import app.media.LoadTask
import androidx.emoji2.text.EmojiCompat
import com.google.android.gms.common.internal.Preconditions
import concurrent.NamedThreadFactory
import com.google.android.gms.common.wrappers.InstantApps
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ChannelRepository : EmojiCompat.MetadataRepoLoader {
    val appContext: Context

    /**
     * With mode 2 the application context is stored without checks. Any other mode, including the
     * default 0, first passes both the given context and its application context through
     * checkNotNull.
     */
    constructor(context: Context, mode: Int = 0) {
        when (mode) {
            2 -> appContext = context.applicationContext
            else -> {
                Preconditions.checkNotNull(context)
                val applicationContext = context.applicationContext
                Preconditions.checkNotNull(applicationContext)
                appContext = applicationContext
            }
        }
    }

    /**
     * Stores the given context itself rather than its application context, so appContext may be a
     * short-lived context here.
     */
    constructor(context: Context, marker: Byte) {
        appContext = context
    }

    // Loads on a single background thread that is released after 15 seconds of idleness.
    override fun load(callback: EmojiCompat.MetadataRepoLoaderCallback) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer", 1)
        val deque = LinkedBlockingDeque<Runnable>()
        val unit = TimeUnit.SECONDS
        // A core size of 0, a maximum of 1 and an unbounded deque mean at most one thread runs,
        // and later tasks wait in the queue. allowCoreThreadTimeOut lets the idle thread end after
        // 15 seconds. Each load call builds its own executor and hands it to LoadTask.
        val executor = ThreadPoolExecutor(0, 1, 15L, unit, deque, threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(LoadTask(this, callback, executor))
    }

    fun isNetworkAvailable(): Boolean =
        try {
            val connectivityManager =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, no capabilities come back and the result is false. Only the
            // INTERNET capability is tested, not whether the connection was validated.
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

            networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (e: Exception) {
            Log.e("ChannelRepository", "Error checking network availability", e)
            false
        }

    suspend fun fetchLiveChannels(sessionToken: String?): ApiResult {
        Log.d("ChannelRepository", "Fetching live channels from server")

        return try {
            val result =
                DeviceApiCall.fetchLiveChannels(
                    context = appContext,
                    sessionToken = sessionToken
                )

            when (result) {
                is ApiResult.Success -> {
                    Log.d("ChannelRepository", "Live channels fetch completed successfully")
                    result
                }

                is ErrorResult -> {
                    // Check if the error is due to session token issues
                    val errorMessage = result.message.lowercase()
                    // Matching is on the lowercased message, and the first matching branch wins.
                    // For example, "Session Token Is Not Valid" becomes "Session expired. Please
                    // sign in again.". An unmatched error is returned as the same object.
                    when {
                        errorMessage.contains("session token is not valid") -> {
                            Log.w(
                                "ChannelRepository",
                                "Session token validation failed - token may be expired or invalid"
                            )
                            ErrorResult("Session expired. Please sign in again.")
                        }

                        errorMessage.contains("session token has expired") -> {
                            Log.w("ChannelRepository", "Session token has expired")
                            ErrorResult("Session expired. Please sign in again.")
                        }

                        errorMessage.contains("device not found") -> {
                            Log.w("ChannelRepository", "Device not found in system")
                            ErrorResult("Device not registered. Please contact support.")
                        }

                        else -> {
                            Log.e("ChannelRepository", "API error: ${result.message}")
                            result
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any Exception from the call or from the mapping ends here and becomes one fixed
            // network message; the original exception is only logged.
            Log.e("ChannelRepository", "Exception while fetching live channels", e)
            ErrorResult("Network error. Please check your connection and try again.")
        }
    }

    suspend fun validateSession(
        deviceId: String?,
        onDemandApiKey: String?,
        sessionToken: String?
    ): ApiResult {
        // Any null or empty argument returns an ErrorResult at once, with no network call. Past
        // this check, all three are smart-cast to non-null String.
        if (deviceId.isNullOrEmpty() || onDemandApiKey.isNullOrEmpty() || sessionToken.isNullOrEmpty()) {
            Log.w(
                "ChannelRepository",
                "Cannot validate session: missing required parameters"
            )
            return ErrorResult("Missing session parameters")
        }

        return try {
            Log.d("ChannelRepository", "Validating session with server")
            val result =
                DeviceApiCall.validateSession(
                    deviceId = deviceId,
                    onDemandApiKey = onDemandApiKey,
                    sessionToken = sessionToken
                )

            when (result) {
                is ApiResult.Success -> {
                    // Success data must be a ValidateSessionResponse. Any other type makes the
                    // cast throw ClassCastException, which the catch below turns into the network
                    // error result. A successful response is replaced by Success(true), and a null
                    // error text falls back to a fixed message.
                    val response = result.data as ValidateSessionResponse
                    if (response.success) {
                        Log.d("ChannelRepository", "Session validation successful")
                        ApiResult.Success(true)
                    } else {
                        Log.w(
                            "ChannelRepository",
                            "Session validation failed: ${response.error}"
                        )
                        ErrorResult(response.error ?: "Session validation failed")
                    }
                }

                is ErrorResult -> {
                    Log.e("ChannelRepository", "Session validation error: ${result.message}")
                    ErrorResult(result.message)
                }
            }
        } catch (e: Exception) {
            Log.e("ChannelRepository", "Exception during session validation", e)
            ErrorResult("Network error during session validation")
        }
    }

    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(
        flags: Int,
        packageName: String,
    ): PackageInfo = appContext.packageManager.getPackageInfo(packageName, flags)

    fun isCallerInstantApp(): Boolean {
        // When the calling uid equals this process's uid, as outside a binder transaction, the
        // check is about this app itself. Otherwise the caller's package name is looked up from
        // its uid, and a null name counts as not an instant app.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantApps.isInstantApp(appContext)
        }

        val callingPackage = appContext.packageManager.getNameForUid(Binder.getCallingUid())
        return if (callingPackage != null) {
            appContext.packageManager.isInstantApp(callingPackage)
        } else {
            false
        }
    }

    companion object {
        /**
         * Checks if an error message indicates a session-related issue
         *
         * @param errorMessage The error message to check
         * @return true if the error is session-related, false otherwise
         */
        @JvmStatic
        fun isSessionError(errorMessage: String): Boolean {
            // This is a substring test on the lowercased text. "Session expired. Please sign in
            // again." from fetchLiveChannels gives true, while "Device not registered. Please
            // contact support." gives false.
            val lowerError = errorMessage.lowercase()
            return lowerError.contains("session token") ||
                    lowerError.contains("session expired") ||
                    lowerError.contains("authentication failed")
        }
    }
}
