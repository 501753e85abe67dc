// Stand-in: no class behind this name can be had; only the members its callers use.
package units

/** Size conversions between packed int sizes (width, height ints) and packed float sizes. */
object SizeConversions {
    @JvmStatic
    fun toSize(intSize: Long): Long {
        val width = (intSize shr 32).toInt().toFloat()
        val height = (intSize and 0xffffffffL).toInt().toFloat()
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }
}
