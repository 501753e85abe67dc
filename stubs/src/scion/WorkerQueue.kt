// Stand-in: no class behind this name can be had; only the members its callers use.
package scion

/** A work queue run on one worker thread; [thread] is set once the worker runs. */
class WorkerQueue {
    @JvmField var thread: Thread? = null

    fun assertOnWorker() {
        if (Thread.currentThread() !== thread) throw IllegalStateException("Call expected from worker thread")
    }
}
