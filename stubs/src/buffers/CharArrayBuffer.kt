// Stand-in: no class behind this name can be had; only the members its callers use.
package buffers

/** A growable char buffer: [array] holds the chars, the first [size] of them are written. */
class CharArrayBuffer(@JvmField var array: CharArray = CharArray(128)) {
    @JvmField var size = 0

    /** Makes [array] hold more than [oldSize] + [additional] chars, keeping its content; returns [oldSize]. */
    fun ensureCapacity(oldSize: Int, additional: Int): Int {
        val newSize = oldSize + additional
        if (array.size <= newSize) array = array.copyOf(maxOf(newSize, oldSize * 2))
        return oldSize
    }
}
