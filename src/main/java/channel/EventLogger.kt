/*
 * Implementations receive the package first, then the event name and bundle.
 */
package channel

import android.os.Bundle

/** Logs a measurement event for a package. */
interface EventLogger {
    fun logEvent(packageName: String, eventName: String, valueToLog: Bundle)
}
