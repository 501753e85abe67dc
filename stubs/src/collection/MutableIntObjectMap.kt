// Stand-in: an int-keyed map in open slots (keys, values, one metadata byte per slot, 8 slots a
// word: below 0x80 is occupied), as the keyframes role walks it.
package collection

class MutableIntObjectMap(capacity: Int) {
    var keys = IntArray(maxOf(capacity, 1))
    var values = arrayOfNulls<Any?>(keys.size)
    var metadata = LongArray(keys.size / 8 + 2) { -1L }
    var size = 0

    fun containsKey(key: Int): Boolean = (0 until size).any { keys[it] == key }

    operator fun set(key: Int, value: Any?) {
        val i = (0 until size).firstOrNull { keys[it] == key } ?: size.also {
            if (it == keys.size) {
                keys = keys.copyOf(it * 2)
                values = values.copyOf(it * 2)
                metadata = metadata.copyOf(it * 2 / 8 + 2).also { m -> m.fill(-1L, metadata.size) }
            }
            metadata[it shr 3] = metadata[it shr 3] and (0xffL shl ((it and 7) * 8)).inv()
            size++
        }
        keys[i] = key
        values[i] = value
    }
}
