// Stand-in: a SQLite connection as WorkManager's generated DAO code uses it (prepare, bind, step, read, reset, close), over a SupportSQLiteDatabase.
package b8

import android.database.Cursor
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase

class a_2(private val database: SupportSQLiteDatabase) {
    /** Prepares sql; it runs on the first step. */
    fun D(sql: String): Statement = Statement(database, sql)

    class Statement(private val database: SupportSQLiteDatabase, private val sql: String) : AutoCloseable {
        private val bindings = ArrayList<Any?>()
        private var cursor: Cursor? = null

        /** Binds value to the 1-based parameter index. */
        fun l(index: Int, value: String) {
            while (bindings.size < index) bindings.add(null)
            bindings[index - 1] = value
        }

        /** Moves to the next row; false when there is none. */
        fun z(): Boolean {
            val rows = cursor ?: database.query(SimpleSQLiteQuery(sql, bindings.toTypedArray())).also { cursor = it }
            return rows.moveToNext()
        }

        fun t(column: Int): String = cursor!!.getString(column)
        fun getLong(column: Int): Long = cursor!!.getLong(column)
        fun getBlob(column: Int): ByteArray = cursor!!.getBlob(column)

        /** Rewinds: the next step runs the query again from its first row. */
        fun reset() {
            cursor?.close()
            cursor = null
        }

        override fun close() = reset()
    }
}
