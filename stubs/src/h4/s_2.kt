// Stand-in: no class behind this name can be had; only the members its callers use.
package h4

import java.nio.ByteBuffer

/** Emoji metadata: c caches flags (low two bits: glyph check, bit 4 kept), b() its table item. */
open class s_2(@JvmField val item: Item) {
    @JvmField var c: Int = 0

    fun b(): Item = item

    /** A table item: its position a in buffer d; a(field) gives a field's offset or 0. */
    open class Item(@JvmField var a: Int, @JvmField var d: Any?) {
        fun a(field: Int): Int {
            val buffer = d as ByteBuffer? ?: return 0
            val table = a - buffer.getInt(a)
            return if (field < buffer.getShort(table).toInt()) buffer.getShort(table + field).toInt() else 0
        }
    }
}
