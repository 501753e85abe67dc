/*
 * Hosts the signed-in live TV screen: it takes the session values handed over in its launch intent
 * and keeps them, the channel list, loading and error flags in Compose state that its composable
 * content reads. onCreate starts the intent load, background refresh scheduling and a delayed
 * session check. onResume fetches channels when none are held, then re-checks the expiration date.
 * A fetch first validates the session and only then requests the live channels. An expired session
 * or a sign-out clears the same state and cancels the background refresh; sign-out also returns to
 * StartupActivity.
 */
package tv.zallador.player.droidTV.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.workDataOf
import app.api.model.ApiResult
import app.api.model.Channel
import app.api.model.DeviceIdSource
import app.api.model.ErrorResult
import app.api.model.LiveChannelsResponse
import app.player.MultiHolder
import app.player.task.SessionExpiredRunnable
import app.ui.main.MainContentLambda
import app.ui.main.MonitorRunnable
import channel.ChannelRepository
import coil.Coil
import kotlinx.coroutines.launch
import tv.zallador.player.droidTV.ui.startUp.StartupActivity
import tv.zallador.player.droidTV.worker.ChannelRefreshWorker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class MainActivity : ComponentActivity() {
    companion object {
        @Volatile
        @JvmField
        var activeInstance: MainActivity? = null
        private const val TAG = "MainActivity"
        /**
         * Turns a channel fetch result into state: a successful call with a non-null list replaces
         * channels, while a false success flag, a null list or an ErrorResult leaves channels
         * untouched and only sets errorMessage, falling back to a fixed text when the response
         * carries no error.
         */
        private fun handleChannelsResult(activity: MainActivity, result: ApiResult) {
            when (result) {
                is ApiResult.Success -> {
                    val response = result.data!! as LiveChannelsResponse
                    val channelList = response.channels
                    if (response.success && channelList != null) {
                        activity.channels.value = channelList as List<Channel?>
                    } else {
                        activity.setErrorMessage(response.error ?: "Failed to load channels")
                        Log.w(TAG, "Live channels API returned error: ${response.error}")
                    }
                }
                is ErrorResult -> {
                    activity.setErrorMessage(result.message)
                    Log.e(TAG, "Live channels API error: ${result.message}")
                }
            }
        }

        @JvmStatic
        suspend fun loadIntentData(activity: MainActivity) {
            val intent = activity.intent ?: return
            activity.deviceId.value = DeviceIdSource.load(activity)
            activity.sessionKey.value = intent.getStringExtra("session_key")
            activity.username.value = intent.getStringExtra("username")
            activity.expiration.value = intent.getStringExtra("expiration")
            activity.sysMessage.value = intent.getStringExtra("sysmsg")
            
            // Handle selected channel index from LiveTvActivity
            val selectedIndex = intent.getIntExtra("selected_channel_index", -1)
            // -1 marks an absent value in both lookups, so the intent wins over SharedPreferences,
            // which wins over 0; with no extra and a stored 3, the index becomes 3.
            if (selectedIndex != -1) {
                activity.selectedChannelIndex.value = selectedIndex
                Log.d(TAG, "Selected channel index received from LiveTvActivity: $selectedIndex")
            } else {
                // If no index passed, try to restore from SharedPreferences
                val savedIndex = activity.sharedPrefs.getInt("selected_channel_index", -1)
                if (savedIndex != -1) {
                    activity.selectedChannelIndex.value = savedIndex
                    Log.d(TAG, "Selected channel index restored from SharedPreferences: $savedIndex")
                } else {
                    // Default to first channel (index 0) when loading for the first time
                    activity.selectedChannelIndex.value = 0
                    Log.d(TAG, "No saved channel preference found, defaulting to first channel (index 0)")
                }
            }
            
            Log.d(TAG, "Data received from StartupActivity or LiveTvActivity:")
            Log.d(TAG, "  deviceId: ${activity.getSavedDeviceId()} (using TrackerManager.getDeviceId)")
            Log.d(TAG, "  sessionKey: ${if (activity.getSessionKey() != null) "available" else "null"}")
            Log.d(TAG, "  username: ${activity.getUsername()}")
            Log.d(TAG, "  expiration: ${activity.expiration.value}")
            Log.d(TAG, "  sysmsg: ${activity.sysMessage.value}")
            Log.d(TAG, "  selectedChannelIndex: ${activity.selectedChannelIndex.value}")
        }
        
        @JvmStatic
        suspend fun loadLiveChannels(activity: MainActivity) {
            // loadIntentData fills the three session fields this reads, so while they are still
            // null or empty the call stops with "Session information is incomplete".
            Log.d(TAG, "Loading live channels with session validation...")
            
            // Loading is switched on and the old error cleared before any check, and the finally
            // block switches loading off again on every path, including the early returns and a
            // thrown exception.
            activity.setLoading(true)
            activity.setErrorMessage(null)
            
            try {
                // Get session parameters
                val sessionKey = activity.getSessionKey()
                val deviceId = activity.getSavedDeviceId()
                val username = activity.getUsername()
                
                // Validate that we have required parameters
                if (sessionKey.isNullOrEmpty() || deviceId.isNullOrEmpty() || username.isNullOrEmpty()) {
                    activity.setErrorMessage("Session information is incomplete")
                    Log.e(TAG, "Cannot load channels: session parameters are missing")
                    return
                }
                
                // Check network availability
                if (!activity.channelRepository.isNetworkAvailable()) {
                    activity.setErrorMessage("Network is not available")
                    Log.w(TAG, "Cannot load channels: network is not available")
                    return
                }
                
                // Validate session first
                val sessionResult = activity.channelRepository.validateSession(sessionKey, deviceId, username)
                
                // Only a Success whose data is exactly true leads to the channel fetch; Success
                // with false or null data counts as a failed validation.
                when (sessionResult) {
                    is ApiResult.Success -> {
                        if (sessionResult.data == true) {
                            // Session is valid, proceed to fetch channels
                            val channelsResult = activity.channelRepository.fetchLiveChannels(sessionKey)
                            handleChannelsResult(activity, channelsResult)
                        } else {
                            activity.setErrorMessage("Session validation failed")
                            Log.w(TAG, "Session validation returned false")
                        }
                    }
                    is ErrorResult -> {
                        // Messages that ChannelRepository.isSessionError recognises sign the user
                        // out through handleSessionExpired instead of only showing the message.
                        if (ChannelRepository.isSessionError(sessionResult.message)) {
                            Log.w(TAG, "Session token expired during validation")
                            activity.handleSessionExpired()
                        } else {
                            activity.setErrorMessage("Session validation failed: ${sessionResult.message}")
                            Log.e(TAG, "Session validation error: ${sessionResult.message}")
                        }
                    }
                }
            } catch (e: Exception) {
                activity.setErrorMessage("Error loading channels: ${e.message}")
                Log.e(TAG, "Exception loading live channels", e)
            } finally {
                activity.setLoading(false)
            }
        }
    }
    
    // Shared state between composables
    private val deviceId = mutableStateOf<String?>(null)
    /**
     * The session values stay private and are exposed read-only; only this class's sign-out and
     * expiry paths reset them.
     */
    fun getSavedDeviceId(): String? = deviceId.value

    private val sessionKey = mutableStateOf<String?>(null)
    fun getSessionKey(): String? = sessionKey.value

    private val username = mutableStateOf<String?>(null)
    fun getUsername(): String? = username.value

    @JvmField val expiration = mutableStateOf<String?>(null)
    @JvmField val sysMessage = mutableStateOf<String?>(null)
    @JvmField val serviceExpired = mutableStateOf(false)
    
    // Live channels state
    @JvmField val channels = mutableStateOf<List<Channel?>?>(null)
    @JvmField val loading = mutableStateOf(false)
    @JvmField val errorMessage = mutableStateOf<String?>(null)
    @JvmField val selectedChannelIndex = mutableStateOf<Int?>(null)
    
    // Handler for periodic session validation
    val handler = Handler(Looper.getMainLooper())
    // Runnable for monitoring periodic work
    private var monitorRunnable: MonitorRunnable? = null
    
    // Initialized in onCreate
    lateinit var sharedPrefs: SharedPreferences
    private lateinit var channelWorkManager: MultiHolder
    lateinit var channelRepository: ChannelRepository
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "MainActivity created")
        channelRepository = ChannelRepository(this)
        activeInstance = this
        // Same preferences file and key that loadIntentData reads the saved channel index from.
        sharedPrefs = getSharedPreferences("LiveTvPrefs", Context.MODE_PRIVATE)
        channelWorkManager = MultiHolder(this)
        // Get data from intent
        lifecycleScope.launch {
            loadIntentData(this@MainActivity)
        }
        // Schedule background channel refresh when app is first created
        scheduleChannelRefresh()

        // Start periodic session validation (every 60 seconds)
        Log.d(TAG, "Starting periodic session validation")
        val sessionCheckRunnable = MonitorRunnable(this, 0)
        // The first session check runs 60,000 ms after creation on the main looper; onDestroy's
        // removeCallbacksAndMessages(null) drops it if it is still pending.
        handler.postDelayed(sessionCheckRunnable, 60_000L)

        setContent {
            // The whole screen is delegated to MainContentLambda, which receives this activity to
            // read its state.
            MainContentLambda(this, 0).invoke(currentComposer, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "MainActivity destroyed")
        // Stop WorkManager monitoring
        stopWorkMonitoring()
        // Drop the pending session check with the rest of this activity's handler
        handler.removeCallbacksAndMessages(null)
        // Clear the static instance to prevent memory leaks
        activeInstance = null
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "MainActivity paused")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "MainActivity resumed")
        
        // Load channels if not already loaded
        if (channels.value == null) {
            // Runs on each resume while the list is null, so a list dropped by onTrimMemory is
            // fetched again when the user returns.
            lifecycleScope.launch {
                loadLiveChannels(this@MainActivity)
            }
        }
        
        // Check if service is expired
        expiration.value?.let { expirationDate ->
            try {
                // The date is parsed to the start of that day in the default time zone, so
                // expDate.before(now) is already true during the expiration day itself; an
                // unparseable string lands in the catch and counts as not expired.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val expDate = dateFormat.parse(expirationDate)
                val currentDate = Date()
                serviceExpired.value = expDate != null && expDate.before(currentDate)
                if (serviceExpired.value) {
                    Log.w(TAG, "Service has expired: $expirationDate")
                } else {
                    Log.d(TAG, "Service is active until: $expirationDate")
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing expiration date: $expirationDate", e)
                serviceExpired.value = false
            }
        }
        
        // Restart background refresh when app becomes visible
        scheduleChannelRefresh()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        when (level) {
            // Moderate pressure only shrinks the image cache: with a maxSize of 64 MB it is
            // trimmed to 32 MB.
            TRIM_MEMORY_RUNNING_MODERATE, TRIM_MEMORY_RUNNING_LOW -> {
                // Trim the image memory cache using half of its maximum size
                Coil.imageLoader(this).memoryCache?.let {
                    val half = (Coil.imageLoader(this).memoryCache?.maxSize ?: 0) / 2
                    it.trimMemory(half)
                }
            }
            // Critical pressure drops both the channel list and every cached image, then asks the
            // runtime for a collection.
            TRIM_MEMORY_RUNNING_CRITICAL -> {
                // Critical memory trim: clear channels and the image memory cache
                channels.value = null // Clear channels from memory
                Coil.imageLoader(this).memoryCache?.let {
                    it.clear()
                }

                System.gc()
            }
            // When the UI is hidden the list and image cache are dropped, so onResume reloads
            // channels from the network on return.
            TRIM_MEMORY_UI_HIDDEN -> {
                // UI hidden: clear channels and the image memory cache
                channels.value = null // Clear channels from memory
                Coil.imageLoader(this).memoryCache?.let {
                    it.clear()
                }
            }
        }
    }

    /**
     * Called when session validation reports an expired token. Unlike performSignOut it keeps the
     * activity open, shows a message and marks the service expired, which also blocks
     * scheduleChannelRefresh from re-enqueuing work.
     */
    fun handleSessionExpired() {
        Log.w(TAG, "Handling session token expiration - signing out user")
        setErrorMessage("Session expired. Please sign in again.")
        
        // Cancel background refresh for this session
        channelWorkManager.cancelChannelRefreshWork()
        
        // Clear all session data
        deviceId.value = null
        sessionKey.value = null
        username.value = null
        expiration.value = null
        serviceExpired.value = true
        channels.value = null
        
        // Run the session-expired task after a delay
        Handler(Looper.getMainLooper()).postDelayed(SessionExpiredRunnable(this), 2000) // 2 second delay
    }
    
    fun setErrorMessage(message: String?) {
        errorMessage.value = message
    }
    
    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }
    
    /**
     * Schedule background channel refresh using WorkManager
     */
    fun scheduleChannelRefresh() {
        // Reads the current state, so the worker always receives the session values held at the
        // moment of scheduling.
        val sessionKey = getSessionKey()
        val deviceId = getSavedDeviceId()
        val username = getUsername()
        
        if (sessionKey.isNullOrEmpty() || deviceId.isNullOrEmpty() || username.isNullOrEmpty()) {
            Log.w(TAG, "Cannot start background refresh: missing required data")
            return
        }
        
        // Enqueues nothing after handleSessionExpired or an expiration date in the past has set
        // serviceExpired.
        if (serviceExpired.value) {
            Log.w(TAG, "Cannot start background refresh: service is expired")
            return
        }
        
        Log.d(TAG, "Starting background channel refresh using WorkManager")
        Log.d("ChannelWorkManager", "Scheduling periodic channel refresh work")
        val inputData = workDataOf(
            "session_key" to sessionKey,
            "device_id" to deviceId,
            "username" to username
        )
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()
        // Fifteen minutes is the shortest interval WorkManager accepts for periodic work; each run
        // also waits for a connected network and a battery that is not low.
        val request = PeriodicWorkRequestBuilder<ChannelRefreshWorker>(15, TimeUnit.MINUTES)
            .setInputData(inputData)
            .setConstraints(constraints)
            .addTag("channel_refresh")
            .build()
        // Unique name plus REPLACE means each call cancels the existing "channel_refresh_work" and
        // enqueues this request in its place instead of adding a second one.
        channelWorkManager.workManager.enqueueUniquePeriodicWork(
            "channel_refresh_work",
            ExistingPeriodicWorkPolicy.REPLACE,
            request
        )
        Log.d("ChannelWorkManager", "Channel refresh work scheduled successfully")
        
        // Start monitoring work manager status
        startWorkMonitoring()
    }
    
    /**
     * Start periodic WorkManager monitoring
     */
    private fun startWorkMonitoring() {
        // Reached from every successful scheduleChannelRefresh, so it clears the previous monitor
        // before posting a new one.
        Log.d(TAG, "Starting periodic WorkManager monitoring")
        // Stop any previous monitoring runnable
        stopWorkMonitoring()
        monitorRunnable = MonitorRunnable(this, 1)
        // Posted with no delay, so the first monitor run follows as soon as the main looper is
        // free.
        handler.post(monitorRunnable!!)
    }

    fun stopWorkMonitoring() {
        Log.d(TAG, "Stopping periodic WorkManager monitoring")
        // removeCallbacks only drops a post still waiting in the queue; a run already in progress
        // is not interrupted.
        monitorRunnable?.let { handler.removeCallbacks(it) }
        monitorRunnable = null
    }

    /**
     * Cancels background work, resets every session field, error and channel value, then restarts
     * StartupActivity in a new cleared task and finishes this activity, so the user cannot
     * navigate back to it.
     */
    fun performSignOut() {
        Log.d(TAG, "Performing local signout")
        
        // Stop WorkManager monitoring
        stopWorkMonitoring()
        
        // Cancel periodic channel refresh work
        channelWorkManager.cancelChannelRefreshWork()
        
        // Clear all session data
        deviceId.value = null
        sessionKey.value = null
        username.value = null
        expiration.value = null
        // Left false here, unlike handleSessionExpired, which sets it to true.
        serviceExpired.value = false
        channels.value = null
        errorMessage.value = null
        
        // Navigate back to StartupActivity
        val intent = Intent(this@MainActivity, StartupActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
