package channel

import android.util.Log

/** The measurement runtime: its log f and its storage service o(). */
open class MeasurementRuntime {
    @JvmField val f: LogLevels = LogLevels()
    @JvmField val storage: Storage = Storage()

    fun o(): Storage = storage

    companion object {
        /** Fails unless the log exists. */
        @JvmStatic
        fun l(log: LogLevels?) {
            if (log == null) throw IllegalStateException("Component not created")
        }
    }

    /** Log levels: A verbose, v warning, x error. The last message is kept. */
    class LogLevels {
        @JvmField val A: Level = Level(Log.VERBOSE)
        @JvmField val v: Level = Level(Log.WARN)
        @JvmField val x: Level = Level(Log.ERROR)
    }

    /** One log level. */
    class Level(@JvmField val priority: Int) {
        @JvmField var last: String? = null

        fun b(arg: Any?, message: String) = write("$message: $arg")

        fun c(message: String, arg1: Any?, arg2: Any?) = write("$message: $arg1, $arg2")

        fun d(message: String, arg1: Any?, arg2: Any?, arg3: Any?) = write("$message: $arg1, $arg2, $arg3")

        private fun write(text: String) {
            last = text
            Log.println(priority, "FA", text)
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
