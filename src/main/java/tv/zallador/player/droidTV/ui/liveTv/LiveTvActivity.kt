/*
 * Hosts the live TV screen. onCreate reads the session fields, the starting channel index, the
 * auto-play flag and a JSON channel list from the launching intent, and parses the expiration
 * string to decide whether the subscription has lapsed. It then keeps the screen on and hands the
 * activity to Compose content. The session fields, index and flags are Compose state, so UI that
 * reads them recomposes when they change. Back presses go through navigateBackToMain, which stores
 * the current channel index in SharedPreferences, reopens MainActivity with the same session
 * extras and finishes. onDestroy drops the keep-screen-on flag and clears the session fields.
 */
package tv.zallador.player.droidTV.ui.liveTv

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.api.model.Channel
import app.livetv.ui.LiveTvLambda
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import tv.zallador.player.droidTV.ui.MainActivity

class LiveTvActivity : ComponentActivity() {
    // State variables
    private var deviceId by mutableStateOf<String?>(null)
    private var sessionKey by mutableStateOf<String?>(null)
    private var username by mutableStateOf<String?>(null)
    private var expiration by mutableStateOf<String?>(null)
    /**
     * Set once in onCreate from isExpired. It is false whenever the expiration is missing, cannot
     * be parsed or the check throws, so an unknown expiration is treated as still active.
     */
    var isServiceExpired by mutableStateOf(false)
    /**
     * A plain property, not Compose state, so assigning a new list does not trigger recomposition
     * by itself. It stays null until onCreate decodes the intent's JSON, and stays null if
     * decoding fails.
     */
    var liveChannels: List<Channel>? = null
    /**
     * Starts from the intent extra "selected_channel_index" and falls back to 0. The back handler
     * reads this property at press time, so the index the UI last wrote here is the one that gets
     * saved and sent back.
     */
    var currentChannelIndex by mutableStateOf(DEFAULT_CHANNEL_INDEX)
    var shouldAutoPlay by mutableStateOf(false)
    /**
     * Assigned first thing in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException; inside navigateBackToMain that exception is caught,
     * and navigation is skipped.
     */
    private lateinit var sharedPrefs: SharedPreferences
    
    companion object {
        const val DEFAULT_CHANNEL_INDEX = 0
        
                    /**
                     * Uses the first pattern that parses and compares the result with the current
                     * time. Strict parsing rejects out-of-range fields: input whose first field is
                     * 25 fails both MM/dd/yyyy patterns, because 25 is not a month, and is then
                     * read by dd/MM/yyyy as day 25. Input starting 03/04 is taken month-first,
                     * with 03 as the month. If no pattern parses, the result is false.
                     */
                    private fun isExpired(expiration: String): Boolean {
                    val now = java.util.Date()
                    
                    // Try multiple date formats
                    val dateFormats = listOf(
                        java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()),
                        java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()),
                        java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss", java.util.Locale.getDefault()),
                        java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault()),
                        java.text.SimpleDateFormat("MM/dd/yyyy HH:mm:ss", java.util.Locale.getDefault()),
                        java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.getDefault()),
                        java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss", java.util.Locale.getDefault()),
                        java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault())
                    )
                    
                    var expirationDate: java.util.Date? = null
                    var usedFormat: String? = null
                    
                    // Order matters because SimpleDateFormat.parse(String) does not need to
                    // consume the whole input. Each pattern with a time comes before its date-only
                    // twin; otherwise the date-only pattern would also accept a string with a time
                    // and silently drop the time.
                    for (format in dateFormats) {
                        try {
                            // Strict parsing so that a date in another layout falls through to its own format
                            format.isLenient = false
                            // A mismatch throws ParseException, which the catch below absorbs, so
                            // the loop moves on to the next pattern.
                            expirationDate = format.parse(expiration)
                            if (expirationDate != null) {
                                usedFormat = format.toPattern()
                                break
                            }
                        } catch (e: Exception) {
                            // Continue to next format
                        }
                    }
                    
                    if (expirationDate != null) {
                        Log.d("LiveTvActivity", "Successfully parsed date '$expiration' with format '$usedFormat'")
                        // A date-only pattern yields midnight at the start of that day in the
                        // default time zone, so the subscription counts as expired as soon as that
                        // day begins.
                        val isServiceExpired = now.after(expirationDate)
                        Log.d("LiveTvActivity", "Expiration check - Current: $now, Expiration: $expirationDate, Expired: $isServiceExpired")
                        return isServiceExpired
                    } else {
                        Log.w("LiveTvActivity", "Failed to parse date string: $expiration")
                        Log.w("LiveTvActivity", "Could not parse expiration date: $expiration")
                        // An unparseable expiration is reported as not expired, matching the null
                        // and empty cases in onCreate.
                        return false
                    }
            }
    }

    /**
     * The parameter shadows the currentChannelIndex property. The index is written both to
     * "LiveTvPrefs" and as an intent extra. If anything in the block throws, the activity is
     * neither restarted nor finished and stays on screen.
     */
    fun navigateBackToMain(currentChannelIndex: Int) {
        Log.d("LiveTvActivity", "Navigating back to MainActivity with channel index: $currentChannelIndex")
        
        try {
            // Save the current channel index to SharedPreferences
            sharedPrefs.edit().apply {
                putInt("selected_channel_index", currentChannelIndex)
                // apply() queues the write asynchronously, so the navigation that follows does not
                // wait for the disk.
                apply()
            }
            Log.d("LiveTvActivity", "Saved current channel index to SharedPreferences: $currentChannelIndex")
            
            // Create intent to navigate back to MainActivity
            val intent = Intent(this, MainActivity::class.java).apply {
                // The session extras are passed through exactly as this activity received them,
                // null values included.
                putExtra("device_id", deviceId)
                putExtra("session_key", sessionKey)
                putExtra("username", username)
                putExtra("expiration", expiration)
                putExtra("selected_channel_index", currentChannelIndex)
            }
            
            Log.d("LiveTvActivity", "Intent created for MainActivity with device_id: $deviceId, username: $username, channel_index: $currentChannelIndex")
            
            // Start MainActivity with the updated state
            startActivity(intent)
            
            // Finish this activity to return to MainActivity
            finish()
            
        } catch (e: Exception) {
            Log.e("LiveTvActivity", "Failed to navigate back to MainActivity", e)
        }
    }
    
    /**
     * Release the keep-screen-on flag so the screen saver is allowed again
     */
    fun releaseScreenKeepOn() {
        try {
            // Undoes the addFlags call in onCreate; this method also runs from onDestroy.
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            
            Log.d("LiveTvActivity", "Screen keep-on released - screen saver allowed")
        } catch (e: Exception) {
            Log.e("LiveTvActivity", "Failed to release screen keep-on", e)
        }
    }

    /**
     * The order here matters. The preferences are assigned before the back callback exists, so
     * navigateBackToMain can use them. All state is filled in before setContent, so the first
     * composition already sees the decoded values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("LiveTvActivity", "LiveTvActivity created")
        
        // Initialize SharedPreferences
        sharedPrefs = getSharedPreferences("LiveTvPrefs", Context.MODE_PRIVATE)
        
        // Keep screen always on while LiveTvActivity is active
        try {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            
            Log.d("LiveTvActivity", "Screen keep-on initialized using modern approach")
        } catch (e: Exception) {
            Log.e("LiveTvActivity", "Failed to initialize screen keep-on", e)
        }
        
        // Initialize app state from intent
        deviceId = intent.getStringExtra("device_id")
        sessionKey = intent.getStringExtra("session_key")
        username = intent.getStringExtra("username")
        expiration = intent.getStringExtra("expiration")
        currentChannelIndex = intent.getIntExtra("selected_channel_index", DEFAULT_CHANNEL_INDEX)

        // Missing extra means no auto-play.
        shouldAutoPlay = intent.getBooleanExtra("auto_play", false)
        
        // Receive channels data
        val channelsJson = intent.getStringExtra("live_channels_json")
        if (channelsJson != null) {
            try {
                // ignoreUnknownKeys lets channel JSON that carries extra fields still decode. On
                // any failure, liveChannels stays null and the count logs below report 0.
                liveChannels = Json { ignoreUnknownKeys = true }.decodeFromString(ListSerializer(Channel.Companion.serializer()), channelsJson)
                Log.d("LiveTvActivity", "Received ${liveChannels?.size ?: 0} channels from MainActivity")
            } catch (e: Exception) {
                Log.e("LiveTvActivity", "Failed to deserialize channels data", e)
            }
        } else {
            Log.w("LiveTvActivity", "No channels data received from MainActivity")
        }
        
        Log.d("LiveTvActivity", "Initialized app state:")
        Log.d("LiveTvActivity", "  Device ID: $deviceId")
        Log.d("LiveTvActivity", "  Session Key: ${if (sessionKey != null) "available" else "null"}")
        Log.d("LiveTvActivity", "  Username: $username")
        Log.d("LiveTvActivity", "  Expiration: $expiration")
        Log.d("LiveTvActivity", "  Selected Channel Index: $currentChannelIndex")
        Log.d("LiveTvActivity", "  Should Auto Play: $shouldAutoPlay")
        Log.d("LiveTvActivity", "  Channels Count: ${liveChannels?.size ?: 0}")

        // Check if subscription is expired based on the expiration date
        try {
            if (!expiration.isNullOrEmpty()) {
                // The isNullOrEmpty check above guarantees expiration is non-null here.
                val subscriptionExpired = isExpired(expiration!!)
                isServiceExpired = subscriptionExpired
                Log.d("LiveTvActivity", "Service expiration check: $subscriptionExpired (expiration: $expiration)")
            } else {
                Log.w("LiveTvActivity", "Expiration date is null or empty, assuming service is not expired")
                isServiceExpired = false
            }
        } catch (e: Exception) {
            Log.e("LiveTvActivity", "Error checking service expiration", e)
            // Any failure during the check falls back to the not-expired state.
            isServiceExpired = false
        }
        
        // Report the channel update callback while MainActivity is alive
        if (MainActivity.activeInstance != null) {
            Log.d("MainActivity", "Channel update callback set")
        }
        Log.d("LiveTvActivity", "Registered for channel updates from MainActivity")
        
        // Log final state for verification
        Log.d("LiveTvActivity", "Final app state after initialization:")
        Log.d("LiveTvActivity", "  Device ID: $deviceId")
        Log.d("LiveTvActivity", "  Username: $username")
        Log.d("LiveTvActivity", "  Expiration: $expiration")
        Log.d("LiveTvActivity", "  Is Service Expired: $isServiceExpired")
        Log.d("LiveTvActivity", "  Live Channels Count: ${liveChannels?.size ?: 0}")
        Log.d("LiveTvActivity", "  Auto-play enabled: $shouldAutoPlay")
        
        // Validate required data
        if (deviceId.isNullOrEmpty()) {
            Log.w("LiveTvActivity", "Warning: Device ID is null or empty")
        }
        if (sessionKey.isNullOrEmpty()) {
            Log.w("LiveTvActivity", "Warning: Session key is null or empty")
        }

        // Handle the back press by returning to MainActivity
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback is enabled from creation (true), so every back press goes through
            // navigateBackToMain instead of the default finish.
            override fun handleOnBackPressed() {
                navigateBackToMain(currentChannelIndex)
            }
        })
        
        // Content is set last, after every state field has its initial value.
        setContent {
            LiveTvLambda(this, 0).invoke(currentComposer, 0)
        }
        
        Log.d("LiveTvActivity", "LiveTvActivity initialization complete")
    }

    /**
     * currentChannelIndex and shouldAutoPlay are not reset here; the saved index lives on in
     * "LiveTvPrefs".
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("LiveTvActivity", "LiveTvActivity destroyed")
        
        // Release the keep screen on flag (for screen saver compatibility)
        releaseScreenKeepOn()
        
        // Report the channel update callback as cleared while MainActivity is alive
        if (MainActivity.activeInstance != null) {
            Log.d("MainActivity", "Channel update callback cleared")
        }
        Log.d("LiveTvActivity", "Unregistered from channel updates")
        
        // Clear app state
        deviceId = null
        sessionKey = null
        username = null
        expiration = null
        isServiceExpired = false
        liveChannels = null
        
        Log.d("LiveTvActivity", "Cleared app state")
    }


}
