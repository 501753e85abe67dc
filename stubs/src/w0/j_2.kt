// Stand-in: an immutable set of snapshot ids (Compose's SnapshotIdSet is internal).
package w0

class j_2(private val ids: Set<Int> = emptySet()) {
    /** This set with id added. */
    fun g(id: Int): j_2 = if (id in ids) this else j_2(ids + id)
}
