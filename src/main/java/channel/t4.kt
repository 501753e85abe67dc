package channel

/** A queued batch: row id a. */
class t4(@JvmField val a: Long)
