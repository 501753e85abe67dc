// Stand-in: no class behind this name can be had; only the members its callers use.
package z4

/** A format builder: container mime type l, sample mime type m, subsample offset r. */
open class o_2 {
    @JvmField var l: String? = null
    @JvmField var m: String? = null
    @JvmField var r: Long = Long.MAX_VALUE
}
