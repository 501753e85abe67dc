// Stand-in: a task continuation that runs its callable (kind 5) and continues with the task it returns.
package tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

class TaskAdapter(@JvmField val callable: Callable<Task<Any?>>, @JvmField val kind: Int) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = callable.call()
}
