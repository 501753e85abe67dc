// Stand-in: no class behind this name can be had; only the members its callers use.
package sqlitehelper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import holders.KindHolder

class HelperConfig(
    val context: Context, val name: String?, val callback: Any?, val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean, val writeAheadLoggingEnabled: Boolean
)

class DatabaseOpenHelper(context: Context, name: String?, val holder: KindHolder, val callback: Any?, val allowDataLossOnRecovery: Boolean) :
    SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {}
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
