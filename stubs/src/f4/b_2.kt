// Stand-in: mutable preferences (androidx.datastore is not on the class path); only what ActionDispatcher kind 12 calls.
package f4

import java.util.Collections

/**
 * frozen is fixed at construction here; androidx freezes preferences when they are returned to the
 * store.
 */
class b_2(private val frozen: Boolean = false) {
    /** The backing map. */
    @JvmField val a: MutableMap<d_2, Any> = LinkedHashMap()

    /** A read-only copy of the entries. */
    fun a(): Map<d_2, Any> = Collections.unmodifiableMap(LinkedHashMap(a))

    /** Throws once these preferences have been handed back to the store. */
    fun b() {
        check(!frozen) { "Do mutate preferences once returned to DataStore." }
    }

    /** Sets key to value (a set is stored as a read-only copy). */
    fun c(key: d_2, value: Any) {
        b()
        a[key] = if (value is Set<*>) Collections.unmodifiableSet(value.toSet()) else value
    }
}
