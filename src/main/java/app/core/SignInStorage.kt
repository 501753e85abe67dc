/*
 * Keeps one process-wide instance that wraps a private preferences file. getInstance creates it
 * lazily from the application context under the companion's monitor, and read serialises lookups
 * through a separate ReentrantLock.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** The stored sign-in data (account and options), one per process. */
class SignInStorage private constructor(context: Context) {
    @JvmField val lock: Lock = ReentrantLock()
    @JvmField val preferences: SharedPreferences =
        context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)

    /** Waits until the stored data is loaded (preferences load on a background thread). */
    fun loadAccount() {
        preferences.contains("defaultGoogleSignInAccount")
    }

    fun read(key: String): String? {
        lock.lock()
        try {
            return preferences.getString(key, null)
        } finally {
            lock.unlock()
        }
    }

    companion object {
        private var instance: SignInStorage? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SignInStorage =
            instance ?: SignInStorage(context.applicationContext).also { instance = it }

        @JvmStatic
        fun buildKey(prefix: String, suffix: String?): String = "$prefix:$suffix"
    }
}
