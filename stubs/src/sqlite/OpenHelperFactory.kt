// Stand-in: no class behind this name can be had; only the members its callers use.
package sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** Makes an open helper for a configuration (null allowed, unlike SupportSQLiteOpenHelper.Factory.create). */
fun interface OpenHelperFactory {
    fun createHelper(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper?
}
