// Stand-in: the crash reporter's core: its start time, workers and the breadcrumb log.
package crash

class CrashCore(@JvmField val startTime: Long, @JvmField val executors: CrashExecutors) {
    @JvmField val logLines = ArrayList<String>()

    fun writeToLog(timestamp: Long, message: String) {
        synchronized(logLines) { logLines.add("$timestamp $message") }
    }
}
