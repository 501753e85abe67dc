// Stand-in: no class behind this name can be had; only the members its callers use.
package v6

/** A subtitle: event times and the cues shown at a time. */
interface d_2 {
    /** The index of the first event after [timeUs], or -1. */
    fun c(timeUs: Long): Int

    /** The time of event [index]. */
    fun d(index: Int): Long

    /** The cues shown at [timeUs]. */
    fun f(timeUs: Long): List<Any?>

    /** The number of event times. */
    fun h(): Int
}
