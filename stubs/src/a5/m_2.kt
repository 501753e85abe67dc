// Stand-in: no class behind this name can be had; only the members its callers use.
package a5

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** An audio processor; a is the empty buffer. */
open class m_2 {
    companion object {
        @JvmField
        val a: ByteBuffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder())
    }
}
