// Stand-in: a state object that records which kinds of reader read it (Compose's StateObjectImpl is internal).
package w0

import java.util.concurrent.atomic.AtomicInteger

open class u {
    /** Bit mask of the reader kinds (1 composition, 2 snapshot state observer, 4 snapshot flow). */
    @JvmField val readerKinds = AtomicInteger(0)

    fun f(kind: Int) {
        readerKinds.getAndUpdate { it or kind }
    }
}
