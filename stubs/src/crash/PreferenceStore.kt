// Stand-in: the crash reporter's controller: its workers, the reports waiting to be sent, and the task
// completed once startup has handled the cached reports. ReportManager sends the waiting reports on a worker.
package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class PreferenceStore(@JvmField val executors: CrashExecutors) {
    @JvmField val reportManager = ReportManager()
    @JvmField val startupComplete = TaskCompletionSource<Any?>()

    companion object {
        /** Readies the store for sending (nothing to open here). */
        @JvmStatic
        fun prepare(store: PreferenceStore) {
        }
    }
}

class ReportManager {
    @JvmField val pending = ArrayList<String>()
    @JvmField val sent = ArrayList<String>()

    fun sendReports(settings: Any?, worker: CrashWorker): Task<Any?> = worker.submit {
        synchronized(this) {
            sent.addAll(pending)
            pending.clear()
        }
    }
}
