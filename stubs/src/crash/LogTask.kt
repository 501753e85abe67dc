// Stand-in: writes one line to the core's breadcrumb log (kind 0) at the given time since start.
package crash

class LogTask(
    @JvmField val core: CrashCore,
    @JvmField val timestamp: Long,
    @JvmField val message: String,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        core.writeToLog(timestamp, message)
    }
}
