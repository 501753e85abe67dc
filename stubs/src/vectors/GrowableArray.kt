// Stand-in: no class behind this name can be had; only the members its callers use.
package vectors

/** An array that grows as items are added. */
class GrowableArray<T>(private var content: Array<T?>) {
    var size: Int = 0
        private set

    fun add(item: T) {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = item
    }

    fun removeLast(): T {
        val item = content[--size]
        content[size] = null
        @Suppress("UNCHECKED_CAST")
        return item as T
    }
}
