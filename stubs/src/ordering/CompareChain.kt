// Stand-in: no class behind this name can be had; only the members its callers use.
package ordering

/**
 * A comparison chain: the first non-zero result decides, later comparisons are skipped.
 */
open class CompareChain(private val value: Int) {
    fun compareInts(left: Int, right: Int): CompareChain =
        if (value != 0) this else fromResult(left.compareTo(right))

    fun <T> compareWith(left: T, right: T, comparator: Comparator<in T>): CompareChain =
        if (value != 0) this else fromResult(comparator.compare(left, right))

    fun result(): Int = value

    companion object {
        @JvmStatic
        fun fromResult(result: Int): CompareChain = CompareChain(result.coerceIn(-1, 1))
    }
}
