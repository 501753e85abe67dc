// Stand-in: the crash reporter's serial worker: each task is chained onto the tail under the lock and
// runs on the executor after the tasks queued before it. CrashExecutors holds the common worker.
package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class CrashWorker(@JvmField val executor: Executor) {
    @JvmField val lock = Any()
    @JvmField var tail: Task<Any?> = Tasks.forResult(null)

    fun submit(task: Runnable): Task<Any?> = synchronized(lock) {
        tail = tail.continueWith(executor) { task.run(); null }
        tail
    }
}

class CrashExecutors(@JvmField val common: CrashWorker)
