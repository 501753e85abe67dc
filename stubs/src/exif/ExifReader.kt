// Stand-in: no class behind this name can be had; only the members its callers use.
package exif

import java.nio.ByteOrder

class ExifEntry(private val value: String) { fun intValue(order: ByteOrder): Int = value.toInt() }

/** Reads no tags: every attribute is absent. */
class ExifReader(input: Any) {
    val byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN
    fun getAttribute(name: String): ExifEntry? = null
}
