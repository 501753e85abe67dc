// Stand-in: no class behind this name can be had; only the members its callers use.
package unit

/** A velocity packed in a Long as Compose packs it: x float bits high, y float bits low. */
class PackedVelocity(@JvmField val packedValue: Long) {
    companion object {
        /** [a] minus [b], per axis. */
        @JvmStatic fun minus(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))

        @JvmStatic fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

        @JvmStatic fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic fun y(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
