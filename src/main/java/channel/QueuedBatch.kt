package channel

/** A queued batch: row id a. */
class QueuedBatch(@JvmField val a: Long)
