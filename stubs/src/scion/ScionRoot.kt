// Stand-in: no class behind this name can be had; only the members its callers use.
package scion

/** The root component and its worker queue. */
class ScionRoot(@JvmField val worker: WorkerQueue) {
    companion object {
        /** Fails unless [worker] runs (its thread is set). */
        @JvmStatic fun ensureInitialized(worker: WorkerQueue) {
            if (worker.thread == null) throw IllegalStateException("Component not initialized")
        }
    }
}
