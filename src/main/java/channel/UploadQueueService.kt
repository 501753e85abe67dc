/*
 * Records upload activity in plain fields that callers can read back: t appends the app id to
 * uploadedApps, N and O count requested and ended uploads, and y replaces lastResult with its six
 * arguments. The store lists deleted and retried row ids and answers s from pendingApps. G returns
 * the network's connected flag, true by default, and T throws when given a null component.
 */
package channel

/**
 * The measurement upload service: the queue store c, the network b, its log a(), its worker b(),
 * and the flag H set while an upload runs.
 */
open class UploadQueueService {
    @JvmField val c: Store = Store()
    @JvmField val b: Network = Network()
    @JvmField val log: Logger = Logger()
    @JvmField var H: Boolean = false
    @JvmField val worker: Worker = Worker()
    @JvmField val uploadedApps: MutableList<String> = ArrayList()
    @JvmField var uploadRequests: Int = 0
    @JvmField var uploadsEnded: Int = 0
    @JvmField var lastResult: Array<Any?>? = null

    fun a(): Logger = log

    fun b(): Worker = worker

    fun k0() {}

    /** Uploads the next batch of an app. */
    fun t(appId: String) {
        uploadedApps.add(appId)
    }

    /** Schedules the next upload. */
    fun N() {
        uploadRequests++
    }

    /** Ends an upload. */
    fun O() {
        uploadsEnded++
    }

    /** Handles an upload's outcome. */
    fun y(fromQueue: Boolean, status: Int, error: Throwable?, body: ByteArray?, appId: String, rowIds: ArrayList<*>) {
        // Slots follow the parameter order, so index 1 holds the status and index 4 the app id.
        lastResult = arrayOf(fromQueue, status, error, body, appId, rowIds)
    }

    companion object {
        /** Fails unless the component exists. */
        @JvmStatic
        fun T(component: Any?) {
            if (component == null) throw IllegalStateException("Upload Component not created")
        }
    }

    /** The upload queue store. */
    class Store {
        /**
         * Lists, so deleting or retrying the same row twice records it twice.
         */
        @JvmField val deleted: MutableList<Long> = ArrayList()
        @JvmField val retried: MutableList<Long> = ArrayList()
        /**
         * A set, so adding an app twice keeps one entry.
         */
        @JvmField val pendingApps: MutableSet<String> = HashSet()

        /** Deletes an uploaded row. */
        fun t(rowId: Long) {
            deleted.add(rowId)
        }

        /** Whether the app has more queued batches. */
        fun s(appId: String): Boolean = pendingApps.contains(appId)

        /** Marks a row for retry. */
        fun y(rowId: Long) {
            retried.add(rowId)
        }
    }

    /** The network state. */
    class Network {
        @JvmField var connected: Boolean = true

        fun G(): Boolean = connected
    }

    /** The worker thread check. */
    class Worker {
        fun m() {}
    }
}
