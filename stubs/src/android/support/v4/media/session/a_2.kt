// Stand-in: no class behind this name can be had; only the members its callers use.
package android.support.v4.media.session

import android.content.Context
import java.io.File

/** Also the preferences data store file helper (u). */
open class a_2 {
    companion object {
        /** The data store file of [name], under the app's files dir in "datastore". */
        @JvmStatic
        fun u(context: Context, name: String): File = File(context.applicationContext.filesDir, "datastore/$name")
    }
}
