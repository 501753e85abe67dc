/*
 * Carries one event until a runner executes it. logTo passes it on only when a service exists;
 * otherwise the event is dropped.
 */
package channel

import android.os.Bundle

/** One event waiting to be logged for a package; [logger] is the event logger that posted it. */
class LogEventTask(
    @JvmField val logger: EventLogger,
    @JvmField val packageName: String,
    @JvmField val eventName: String,
    @JvmField val params: Bundle,
) {
    fun logTo(service: MeasurementService?) {
        service?.logEvent(packageName, eventName, params)
    }
}
