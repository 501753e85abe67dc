// Stand-in: waits for a task, also on the main thread, for at most 4 s.
package crash

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object TaskUtils {
    @JvmStatic
    @Throws(TimeoutException::class)
    fun <T> await(task: Task<T>): T {
        val latch = CountDownLatch(1)
        task.addOnCompleteListener({ it.run() }) { latch.countDown() }
        if (!latch.await(4, TimeUnit.SECONDS)) throw TimeoutException()
        if (task.isSuccessful) return task.result
        if (task.isCanceled) throw CancellationException("Task is already canceled")
        throw IllegalStateException(task.exception)
    }
}
