// Stand-in: no class behind this name can be had; only the members its callers use.
package observation

/** A scatter set's slots: elements and the control words that mark the occupied ones. */
class InvalidatedSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray) {
    fun clear() { elements.fill(null); metadata.fill(-9187201950435737472L) }
}

class ChangeListener(val invalidated: InvalidatedSet, val onChanged: (Any?) -> Unit)

class ScopeList(@JvmField val content: Array<Any?>, @JvmField val size: Int)

class StateObserverHub(val observedScopes: ScopeList, private val pending: () -> Boolean) {
    val lock = Any()
    var isNotifying = false
    fun processPendingChanges(): Boolean = pending()
}
