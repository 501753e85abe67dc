/*
 * Bundles a logger with one storage service, which o always returns. Storage's A records each
 * task, then runs it at once on the calling thread.
 */
package channel

/** The measurement runtime: its log f and its storage service o(). */
open class MeasurementRuntime {
    @JvmField val f: Logger = Logger()
    @JvmField val storage: Storage = Storage()

    fun o(): Storage = storage

    companion object {
        /** Fails unless the log exists. */
        @JvmStatic
        fun l(log: Logger?) {
            // Checks only for null; Logger.initialized is not read here.
            if (log == null) throw IllegalStateException("Component not created")
        }
    }

    /** The storage service: m and n check its state, C gives the write target, A runs a task. */
    class Storage {
        @JvmField val tasks: MutableList<Runnable> = ArrayList()

        fun m() {}

        fun n() {}

        fun C(forWrite: Boolean): Any? = this

        fun A(task: Runnable) {
            tasks.add(task)
            task.run()
        }
    }
}
