// Stand-in: WorkManager's work-spec DAO, only the two bulk fills ActionDispatcher kind 11 calls (private in work-runtime).
package s8

import androidx.collection.ArrayMap
import androidx.work.Data
import b8.a_2

class u {
    /** Adds each work id's stored progress to its list in progress. */
    fun a(db: a_2, progress: ArrayMap<String, ArrayList<Data>>) =
        fill(db, "SELECT progress FROM workprogress WHERE work_spec_id=?", progress) { Data.fromByteArray(it.getBlob(0)) }

    /** Adds each work id's tags to its list in tags. */
    fun b(db: a_2, tags: ArrayMap<String, ArrayList<String>>) =
        fill(db, "SELECT tag FROM worktag WHERE work_spec_id=?", tags) { it.t(0) }

    private fun <T> fill(db: a_2, sql: String, lists: ArrayMap<String, ArrayList<T>>, read: (a_2.Statement) -> T) {
        for ((id, list) in lists) {
            db.D(sql).use { statement ->
                statement.l(1, id)
                while (statement.z()) list.add(read(statement))
            }
        }
    }
}
