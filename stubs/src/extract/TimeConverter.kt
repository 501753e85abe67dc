// Stand-in: no class behind this name can be had; only the members its callers use.
package extract

/** Converts a time in microseconds to the seek target (media3's SeekTimestampConverter is protected). */
fun interface TimeConverter {
    fun toTargetTime(timeUs: Long): Long
}
