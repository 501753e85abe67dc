package channel

/** An upload queue row: row id a and its upload time f. */
class UploadQueueRow(@JvmField val a: Long, @JvmField val f: Long)
