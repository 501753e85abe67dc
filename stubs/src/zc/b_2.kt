// Stand-in: no class behind this name can be had; only the members its callers use.
package zc

import android.util.Log

/** The crash reporter's log. */
open class b_2(@JvmField val tag: String) {
    /**
     * Logs every message, while Crashlytics' logger logs debug only when Log.isLoggable allows.
     */
    fun e(message: String) {
        Log.d(tag, message)
    }

    fun f(message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    companion object {
        @JvmField
        val a: b_2 = b_2("FirebaseCrashlytics")
    }
}
