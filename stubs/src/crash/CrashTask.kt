// Stand-in: records an uncaught exception as a report waiting to be sent.
package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import oblanex.internal.SettingsProvider

class CrashTask(
    @JvmField val controller: PreferenceStore,
    @JvmField val timestamp: Long,
    @JvmField val error: Throwable,
    @JvmField val thread: Thread,
    @JvmField val settings: SettingsProvider,
) : Callable<Task<Any?>> {
    override fun call(): Task<Any?> {
        synchronized(controller.reportManager) {
            controller.reportManager.pending.add("fatal $timestamp ${thread.name}: $error")
        }
        return Tasks.forResult(null)
    }
}
