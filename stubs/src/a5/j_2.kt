// Stand-in: no class behind this name can be had; only the members its callers use.
package a5

/** An audio format; e is the unset format. */
open class j_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int) {
    companion object {
        @JvmField
        val e: j_2 = j_2(-1, -1, -1)
    }
}
