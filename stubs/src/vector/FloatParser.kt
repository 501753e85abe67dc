// Stand-in: reads one number of path data from start (before end); returns the position after it
// in the high 32 bits and the float's bits in the low 32 (NaN when there is no number).
package vector

object FloatParser {
    private val NUMBER = Regex("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")

    @JvmStatic
    fun nextFloat(start: Int, end: Int, string: String): Long {
        val match = NUMBER.matchAt(string.substring(0, end), start)
        val next = match?.range?.last?.plus(1) ?: start
        val value = match?.value?.toFloat() ?: Float.NaN
        return (next.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
    }
}
