/*
 * Sorts timed cues by their start values; any kind other than 4 throws on the first comparison.
 */
package app.adapters

/** Orders by kind: kind 4 orders timed cues (e7.d_2) by start time. */
class CueStartComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int = when (kind) {
        // Both sides are cast, so a non-cue element throws ClassCastException.
        4 -> (left as e7.d_2).b.compareTo((right as e7.d_2).b)
        else -> throw UnsupportedOperationException("CueStartComparator kind $kind")
    }
}
