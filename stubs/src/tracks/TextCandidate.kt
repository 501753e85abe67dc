// Stand-in: no class behind this name can be had; only the members its callers use.
package tracks

/** A text track candidate ordered by its score. */
open class TextCandidate(@JvmField val score: Int) {
    fun compareWith(other: TextCandidate): Int = score.compareTo(other.score)
}
