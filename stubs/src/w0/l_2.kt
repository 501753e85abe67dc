// Stand-in: the global snapshot lock and open snapshot ids (private in Compose's SnapshotKt).
package w0

object l_2 {
    /** The lock. */
    @JvmField val c = Any()
    /** The ids of the open snapshots. */
    @JvmField var d = j_2()
}
