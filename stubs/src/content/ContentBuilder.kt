// Stand-in: the content builder interface MultiHolder's content role implements.
package content

import android.net.Uri
import android.os.Bundle

interface ContentBuilder {
    fun build(): ContentInfoCompat
    fun setExtras(bundle: Bundle?)
    fun setFlags(flags: Int)
    fun setUri(uri: Uri?)
}
