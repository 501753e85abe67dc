// Stand-in: no class behind this name can be had; only the members its callers use.
package c5

/** Section data; a() gives the bytes left. */
open class x_2(@JvmField val data: ByteArray) {
    @JvmField var position: Int = 0

    fun a(): Int = data.size - position
}
