// Stand-in: a growable int list with its backing array open, as the keyframes role uses it.
package collection

class MutableIntList(capacity: Int) {
    var content = IntArray(capacity)
    var size = 0

    fun ensureCapacity(capacity: Int) {
        if (content.size < capacity) {
            content = content.copyOf(maxOf(capacity, content.size * 3 / 2))
        }
    }

    fun add(element: Int): Boolean {
        ensureCapacity(size + 1)
        content[size++] = element
        return true
    }
}
