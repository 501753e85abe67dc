// Stand-in: no class behind this name can be had; only the members its callers use.
package sqliteimpl

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/** The framework SQLite open helper (its class is internal): the same configuration through its public factory. */
class LocalOpenHelper(
    context: Context?,
    name: String?,
    callback: SupportSQLiteOpenHelper.Callback,
    useNoBackupDirectory: Boolean,
    allowDataLossOnRecovery: Boolean
) : SupportSQLiteOpenHelper by FrameworkSQLiteOpenHelperFactory().create(
    SupportSQLiteOpenHelper.Configuration(context!!, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
)
