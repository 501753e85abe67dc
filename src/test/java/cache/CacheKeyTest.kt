/*
 * Checks that CacheKey equality and hash depend on the string and the extras map, not on map
 * insertion order, and that a key written to a Parcel reads back equal through CREATOR.
 */
package cache

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheKeyTest {
    @Test
    fun keysEqualByStringAndExtrasAndSurviveAParcel() {
        val key = CacheKey(mapOf("size" to "100x100", "tint" to "red"), "logo")
        assertNotEquals(key, CacheKey(mapOf("size" to "50x50"), "logo"))
        assertEquals(key.hashCode(), CacheKey(mapOf("tint" to "red", "size" to "100x100"), "logo").hashCode())

        val parcel = Parcel.obtain()
        key.writeToParcel(parcel, 0)
        // Rewinds the parcel so CREATOR reads from the first written byte.
        parcel.setDataPosition(0)
        assertEquals(key, CacheKey.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
