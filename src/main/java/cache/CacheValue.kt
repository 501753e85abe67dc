package cache

import android.graphics.Bitmap

/**
 * @param bitmap The [Bitmap] data.
 * @param extras Additional metadata associated with the image.
 */
data class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<String, String>,
) {
    /**
     * Prints as Value(...) to pair with the Key(...) form of CacheKey.
     */
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
