// Stand-in: no class behind this name can be had; only the members its callers use.
package tracks

/** An audio track candidate ordered by its score. */
open class AudioCandidate(@JvmField val score: Int) : Comparable<AudioCandidate> {
    override fun compareTo(other: AudioCandidate): Int = score.compareTo(other.score)
    fun compareWith(other: AudioCandidate): Int = compareTo(other)
}
