// Stand-in: a bitmap's size in memory.
package bitmaps

import android.graphics.Bitmap

object BitmapSizes {
    @JvmStatic
    fun sizeOf(bitmap: Bitmap): Int =
        if (bitmap.isRecycled) 0 else try { bitmap.allocationByteCount } catch (e: Exception) { bitmap.byteCount }
}
