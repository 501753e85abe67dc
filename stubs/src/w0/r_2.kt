// Stand-in: a snapshot state observer's read recording (Compose's fields are private).
package w0

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap

class r_2 {
    /** The lock over the observed scope maps. */
    @JvmField val g = Any()
    /** The scope map now observing, if any. */
    @JvmField var i: ScopeMap? = null

    class ScopeMap {
        /** The current scope. */
        @JvmField var b: Any? = null
        /** The current scope's reads, created on first use. */
        @JvmField var c: MutableObjectIntMap<Any>? = null
        /** The current token. */
        @JvmField var d: Int = 0
        /** Each scope's reads. */
        @JvmField val f = MutableScatterMap<Any, MutableObjectIntMap<Any>>()
        /** The scopes that read each value. */
        @JvmField val valueToScopes = HashMap<Any, MutableSet<Any>>()

        /** Records that scope read value under token. */
        fun b(value: Any?, token: Int, scope: Any, values: MutableObjectIntMap<Any>) {
            // Unlike Compose's ObservedScopeMap.recordRead, this records no derived-state
            // dependencies and does not mark the value as read by a snapshot state observer.
            if (value == null) return
            val previous = values.getOrDefault(value, -1)
            values[value] = token
            if (previous == -1) valueToScopes.getOrPut(value) { HashSet() }.add(scope)
        }
    }
}
