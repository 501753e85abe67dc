/*
 * Groups nine LogChannels by priority, with "service" and "client" scoped variants only at the
 * debug and error levels. initialized starts true, which MeasurementService.checkInitialized
 * requires in order to pass.
 */
package channel

import android.util.Log

/** The measurement log's channels for the logger callback, by level (verbose, debug, info, warn, error) and scope. */
class MeasurementLog {
    @JvmField var initialized = true
    @JvmField val levelOne = LogChannel(Log.VERBOSE, "")
    @JvmField val levelTwo = LogChannel(Log.DEBUG, "")
    @JvmField val levelTwoPrimary = LogChannel(Log.DEBUG, "service")
    @JvmField val levelTwoSecondary = LogChannel(Log.DEBUG, "client")
    /**
     * defaultLevel writes at INFO, between levelTwo's DEBUG and levelFour's WARN.
     */
    @JvmField val defaultLevel = LogChannel(Log.INFO, "")
    @JvmField val levelFour = LogChannel(Log.WARN, "")
    @JvmField val levelFive = LogChannel(Log.ERROR, "")
    @JvmField val levelFivePrimary = LogChannel(Log.ERROR, "service")
    @JvmField val levelFiveSecondary = LogChannel(Log.ERROR, "client")
}
