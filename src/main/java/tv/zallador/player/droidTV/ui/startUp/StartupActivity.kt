/*
 * Decides at launch whether this device is already linked to an account, then either forwards to
 * MainActivity or runs a PIN linking flow. onCreate starts initializeApp in lifecycleScope and
 * sets Compose content. initializeApp checks connectivity, loads or creates a persistent device
 * ID, then calls checkDeviceLinking, which stores username, expiration, session key and system
 * message on success and clears them on every other outcome. Linked devices go to
 * openMainActivity; otherwise startPinAuth shows the PIN screen and runs StartupPinCoroutine's
 * request and poll steps. setPinVisible and setPinState are public setters for that PIN state, and
 * StartupContent renders from all of it, checking loading first, then error, then the PIN screen.
 */
package tv.zallador.player.droidTV.ui.startUp

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.api.model.CheckLinkingResponse
import app.api.model.StartupPinCoroutine
import app.api.model.ErrorResult
import app.api.model.ApiResult
import app.startup.ui.StartupScreens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.zallador.player.droidTV.ui.MainActivity

class StartupActivity : ComponentActivity() {
    companion object {
        const val TAG = "StartupActivity"
    }

    /**
     * Set by initializeApp from getOrCreateDeviceId. It is null before that and after onDestroy.
     */
    internal var deviceId: String? = null
    private var isLinked by mutableStateOf(false)
    /**
     * Starts true so the first frame shows the loading state before initializeApp has run.
     */
    private var isLoading by mutableStateOf(true) // Start with loading state
    private var errorMessage by mutableStateOf<String?>(null)
    
    // Additional state variables for getting fresh data
    private var username by mutableStateOf<String?>(null)
    private var expiration by mutableStateOf<String?>(null)
    private var sessionKey by mutableStateOf<String?>(null)
    private var systemMessage by mutableStateOf<String?>(null)

    // PIN authentication state
    val pin = mutableStateOf<String?>(null)
    val isPinVisible = mutableStateOf(false)
    val pinState = mutableStateOf<String?>(null)

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("StartupActivity", "StartupActivity created")
        
        // Initialize app
        lifecycleScope.launch {
            // The coroutine runs on the main thread; only the linking call inside
            // checkDeviceLinking moves to the IO dispatcher.
            initializeApp()
        }
        
        // Set up the UI content
        setContent {
            // The values are read from Compose state inside the lambda, so the content recomposes
            // when they change. onRetry launches a fresh initializeApp on each press.
            StartupContent(
                isLinked = isLinked,
                isLoading = isLoading,
                error = errorMessage,
                onRetry = { lifecycleScope.launch { initializeApp() } }
            )
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        Log.d("StartupActivity", "StartupActivity destroyed")
        
        // Clear device ID
        deviceId = null
        
        // Clear user account state
        clearAccountState()
    }
    
    override fun onPause() {
        super.onPause()
        Log.d("StartupActivity", "StartupActivity paused")
    }
    
    override fun onResume() {
        super.onResume()
        Log.d("StartupActivity", "StartupActivity resumed")
    }
    
    /**
     * Initialize the app by getting device ID and checking linking status
     */
    suspend fun initializeApp() {
        // Clearing errorMessage first removes a stale message, such as a failed or expired PIN,
        // while the retry runs.
        isLoading = true
        errorMessage = null
        
        try {
            // Check network connectivity first
            if (!isNetworkAvailable()) {
                errorMessage = "No internet connection. Please check your network and try again."
                isLoading = false
                return
            }
            
            // Get or create device ID from shared preferences
            deviceId = getOrCreateDeviceId()
            Log.d("StartupActivity", "Device ID obtained: $deviceId")
            
            // Check if we have a valid device ID
            if (deviceId.isNullOrEmpty()) {
                errorMessage = "Failed to obtain device ID"
                isLoading = false
                return
            }
            
            // Perform first linking check
            isLinked = checkDeviceLinking(deviceId!!)
            Log.d("StartupActivity", "Device linking status: $isLinked")
            // A linked device goes straight to MainActivity. An unlinked one starts a PIN flow
            // only if no PIN screen is already showing, so a retry while the PIN screen is visible
            // does not launch a second flow.
            if (isLinked) {
                openMainActivity()
            } else if (!isPinVisible.value) {
                startPinAuth()
            }
            
        } catch (e: Exception) {
            Log.e("StartupActivity", "Error during app initialization", e)
            errorMessage = "Initialization failed: ${e.message}"
        } finally {
            // The finally block runs after the early returns too, so isLoading ends false on every
            // path.
            isLoading = false
        }
    }
    
    /**
     * Check device linking status using the existing API
     * Returns true if the device is linked, false otherwise
     */
    private suspend fun checkDeviceLinking(deviceId: String): Boolean {
        return try {
            Log.d("StartupActivity", "Checking device linking status for device: $deviceId")
            
            // The network call runs on the IO dispatcher and is handed the activity itself.
            val result = withContext(Dispatchers.IO) {
                StartupPinCoroutine.checkLinking(this@StartupActivity)
            }
            
            when (result) {
                is ApiResult.Success -> {
                    // If the payload is another type, the cast throws ClassCastException; the
                    // outer catch turns that into false with the account state cleared.
                    val response = result.data as CheckLinkingResponse
                    val statusCode = response.statusCode
                    
                    Log.d("StartupActivity", "CheckLinking response: success=${response.success}, statusCode=$statusCode")
                    
                    // success is checked before statusCode, so any success=true response counts as
                    // linked whatever its code. For example, success=false with statusCode 410
                    // takes the expired branch and returns false.
                    when {
                        response.success -> {
                            // Device is linked - get fresh data
                            Log.d("StartupActivity", "Device is linked successfully")
                            Log.d("StartupActivity", "Username: ${response.username}")
                            Log.d("StartupActivity", "Expiration: ${response.expiration}")
                            Log.d("StartupActivity", "Session key available: ${response.enKey != null}")
                            Log.d("StartupActivity", "System message: ${response.sysmsg}")
                            
                            // Update state with fresh data
                            username = response.username
                            expiration = response.expiration
                            sessionKey = response.enKey
                            systemMessage = response.sysmsg
                            
                            Log.d("StartupActivity", "Updated app state - Username: $username, Expiration: $expiration, SessionKey: ${if (sessionKey != null) "available" else "null"}")
                            
                            true
                        }
                        statusCode == 404 -> {
                            // Device not found - not linked
                            Log.d("StartupActivity", "Device not found - not linked")
                            // Clearing on every non-success path ensures openMainActivity can
                            // never forward values left over from an earlier check.
                            clearAccountState()
                            false
                        }
                        statusCode == 410 -> {
                            // Account expired
                            Log.d("StartupActivity", "Account expired")
                            clearAccountState()
                            false
                        }
                        else -> {
                            // Other response - treat as not linked
                            Log.w("StartupActivity", "Unexpected response: $statusCode")
                            clearAccountState()
                            false
                        }
                    }
                }
                is ErrorResult -> {
                    // A transport or API error is treated the same as not linked.
                    Log.e("StartupActivity", "CheckLinking failed: ${result.message}")
                    clearAccountState()
                    false
                }
            }
        } catch (e: Exception) {
            Log.e("StartupActivity", "Exception during device linking check", e)
            // Clear account state on exception
            clearAccountState()
            false
        }
    }
    
    /**
     * Clear all user account related state
     */
    private fun clearAccountState() {
        // Leaves deviceId and the PIN state untouched.
        username = null
        expiration = null
        sessionKey = null
        systemMessage = null
        Log.d("StartupActivity", "Cleared user account state")
    }
    
    /**
     * Get device ID from shared preferences or create a new one if not exists
     */
    private fun getOrCreateDeviceId(): String {
        return try {
            // The ID is kept under "device_id" in this preferences file, so the same ID is reused
            // on every launch once stored.
            val prefs = getSharedPreferences("5iktv_simple", Context.MODE_PRIVATE)
            val existingDeviceId = prefs.getString("device_id", null)
            
            if (!existingDeviceId.isNullOrEmpty()) {
                Log.d("StartupActivity", "Using cached device ID: $existingDeviceId")
                existingDeviceId
            } else {
                // Generate new device ID
                val newDeviceId = "device-${System.currentTimeMillis()}-${(Math.random() * 1000).toInt()}"
                
                // The new ID has the form device-<epoch millis>-<n>, where n = (Math.random() *
                // 1000).toInt() falls in 0..999; a random draw of 0.4567 gives n = 456. The
                // core-ktx edit block commits asynchronously by default.
                prefs.edit {
                    putString("device_id", newDeviceId)
                }
                
                Log.d("StartupActivity", "Generated new device ID: $newDeviceId")
                newDeviceId
            }
        } catch (e: Exception) {
            Log.e("StartupActivity", "Failed to get device ID safely", e)
            // Fallback: use a simple device ID based on timestamp
            val fallbackDeviceId = "fallback-${System.currentTimeMillis()}"
            // The fallback is returned but never stored, so each failing call produces a different
            // ID.
            fallbackDeviceId
        }
    }
    
    /**
     * Check if device has network connectivity
     */
    private fun isNetworkAvailable(): Boolean {
        // Returns false when there is no active network or it has no capabilities. Only the
        // transport type is checked, so a Wi-Fi, cellular or Ethernet network counts even when it
        // has no internet access.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
    
    /**
     * Stop PIN authentication and clean up state
     */
    fun stopPinAuth() {
        Log.d("StartupActivity", "Stopping PIN authentication")
        // Hides the PIN screen and drops the PIN and its state, so StartupContent falls through to
        // its later branches.
        isPinVisible.value = false
        pin.value = null
        pinState.value = null
    }

    /**
     * Opens the main screen with the session the linking check returned, in the extras
     * MainActivity reads.
     */
    private fun openMainActivity() {
        // finish() removes this activity from the back stack, so pressing back in MainActivity
        // does not return here.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("session_key", sessionKey)
        intent.putExtra("username", username)
        intent.putExtra("expiration", expiration)
        intent.putExtra("sysmsg", systemMessage)
        startActivity(intent)
        finish()
    }

    /**
     * Shows the PIN screen and runs the PIN flow: request a PIN, then poll until it is linked,
     * failed or expired.
     */
    private fun startPinAuth() {
        // pinState is reset so an earlier "failed" or "expired" outcome is not shown next to the
        // new PIN.
        isPinVisible.value = true
        pinState.value = null
        lifecycleScope.launch {
            // Polling starts only after requestPin returns, because both steps run one after the
            // other in the same coroutine. lifecycleScope cancels that coroutine when the activity
            // is destroyed.
            StartupPinCoroutine.requestPin(this@StartupActivity)
            StartupPinCoroutine.pollPinResult(this@StartupActivity)
        }
    }

    fun setPinVisible(visible: Boolean) {
        isPinVisible.value = visible
    }

    fun setPinState(state: String) {
        // In StartupContent the error branch comes before the PIN branch. So "failed" or "expired"
        // shows the error card with Retry even while isPinVisible is still true. Any other value
        // only updates pinState.
        pinState.value = state
        // A flow that ends without a link leaves its outcome on screen; Retry asks for a new PIN.
        when (state) {
            "failed" -> errorMessage = "PIN linking failed. Press Retry to get a new PIN."
            "expired" -> errorMessage = "PIN expired. Press Retry to get a new PIN."
        }
    }

    @Composable
    private fun StartupContent(
        isLinked: Boolean,
        isLoading: Boolean,
        error: String?,
        onRetry: () -> Unit
    ) {
        val context = LocalContext.current
        val focusRequester = remember { FocusRequester() }

        // Request focus once when the screen is first composed
        LaunchedEffect(Unit) {
            try {
                focusRequester.requestFocus()
            } catch (e: Exception) {
                // Focus request is best effort
            }
        }

        MaterialTheme(colorScheme = darkColorScheme()) {
            val maxWidth = 600.dp
            val cornerRadius = 16.dp
            
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Dark),
                contentAlignment = Alignment.Center
            ) {
                Card(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .widthIn(max = maxWidth)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(cornerRadius),
                    colors = CardDefaults.cardColors(containerColor = SoftWhite),
                    elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        // Brand hero
                        BrandHero()
                        
                        // Loading or error state
                        if (isLoading) {
                            // Branch order sets the priority: loading hides everything else, and
                            // errorMessage outranks the PIN screen. A linked device that is not
                            // loading shows only the brand hero, because openMainActivity has
                            // already been started.
                            LoadingState()
                        } else if (error != null) {
                            ErrorState(
                                error = error,
                                onRetry = onRetry
                            )
                        } else if (isPinVisible.value) {
                            // A null PIN or PIN state reaches the screen as an empty string.
                            StartupScreens.screen(pin.value.orEmpty(), isPinVisible.value, pinState.value.orEmpty())
                        } else if (!isLinked) {
                            // Reached when the device is unlinked, nothing is loading, no error is
                            // set and the PIN screen is hidden, for example after stopPinAuth.
                            ErrorState(
                                error = "Initialization failed",
                                onRetry = onRetry
                            )
                        }
                    }
                }
            }
        }
    }
}
