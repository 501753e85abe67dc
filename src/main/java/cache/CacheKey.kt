/*
 * Identifies a cached entry by a key string plus a map of string extras, and can be passed between
 * processes as a Parcelable. Equality and hashing use both key and extras, so two keys whose maps
 * hold the same pairs in a different order still match. writeToParcel and createFromParcel must
 * keep the same field order.
 */
package cache

import android.os.Parcel
import android.os.Parcelable

data class CacheKey(
    val extras: Map<String, String>,
    val key: String,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is CacheKey && key == other.key && extras == other.extras)
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String = "Key(key=$key, extras=$extras)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(key)
        // The layout is key, then the pair count, then each name and value. For key "a" with
        // extras {"w"="1"}, the parcel holds "a", 1, "w", "1".
        parcel.writeInt(extras.size)
        extras.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<CacheKey> {
                override fun createFromParcel(parcel: Parcel): CacheKey {
                    // Reads the fields in the exact order writeToParcel wrote them. A null string
                    // at any position throws at the !! before requireNotNull runs.
                    val key = parcel.readString()!!
                    val n = requireNotNull(key)
                    val capacityInt = parcel.readInt()
                    val value = mutableMapOf<String, String>()
                    for (i in 0 until capacityInt) {
                        val map = value
                        val key1 = parcel.readString()!!
                        val element = requireNotNull(key1)
                        val key2 = parcel.readString()!!
                        val element1 = requireNotNull(key2)
                        map[element] = element1
                    }
                    val i = requireNotNull(CacheKey(value, n))
                    return i
                }

                override fun newArray(size: Int): Array<CacheKey?> = arrayOfNulls(size)
            }
    }
}
