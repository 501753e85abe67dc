/*
 * lookup's nullable result lets an implementation report a missing key as null.
 */
package cache

import android.graphics.Bitmap

/** A memory cache of bitmaps by key, with the metadata stored beside each bitmap. */
interface BitmapCache {
    fun store(key: CacheKey, bitmap: Bitmap, meta: Map<*, *>)

    fun lookup(key: CacheKey): CacheValue?
}
