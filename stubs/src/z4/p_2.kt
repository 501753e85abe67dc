// Stand-in: no class behind this name can be had; only the members its callers use.
package z4

/** A media format built from a builder: container mime type l, sample mime type m, subsample offset s. */
open class p_2(builder: o_2) {
    @JvmField val l: String? = builder.l
    @JvmField val m: String? = builder.m
    @JvmField val s: Long = builder.r

    /** A builder holding this format's values. */
    fun a(): o_2 = o_2().also {
        it.l = l
        it.m = m
        it.r = s
    }
}
