// Stand-in: no class behind this name can be had; only the members its callers use.
package c5

/** A timestamp adjuster: offset b, last adjusted time c (-9223372036854775807 unset). */
open class j0_2 {
    @JvmField var b: Long = -9223372036854775807L
    @JvmField var c: Long = -9223372036854775807L
    @JvmField var first: Long = -9223372036854775807L

    /** The first sample time, once known. */
    fun d(): Long = first
}
