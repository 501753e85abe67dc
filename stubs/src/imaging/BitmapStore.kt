// Stand-in: a weakly held bitmap store: put keeps the bitmap, its extras and size while the bitmap is alive.
package imaging

import android.graphics.Bitmap
import java.lang.ref.WeakReference

class BitmapStore {
    class Entry(bitmap: Bitmap, @JvmField val extras: Map<*, *>, @JvmField val size: Int) {
        @JvmField val bitmap = WeakReference(bitmap)
    }

    @JvmField val entries = HashMap<Any, Entry>()

    @Synchronized
    fun put(key: Any, bitmap: Bitmap, extras: Map<*, *>, size: Int) {
        entries[key] = Entry(bitmap, extras, size)
    }
}
