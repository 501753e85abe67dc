// Stand-in: no class behind this name can be had; only the members its callers use.
package a5

import java.nio.ByteBuffer

/**
 * A speed and pitch processor: output rate b (-1 same as input), speed c, pitch d, formats e to h,
 * buffers k and l.
 */
open class s_2 : m_2() {
    @JvmField var b: Int = -1
    @JvmField var c: Float = 1f
    @JvmField var d: Float = 1f
    @JvmField var e: j_2 = j_2.e
    @JvmField var f: j_2 = j_2.e
    @JvmField var g: j_2 = j_2.e
    @JvmField var h: j_2 = j_2.e
    @JvmField var k: ByteBuffer = a
    @JvmField var l: ByteBuffer = a
}
