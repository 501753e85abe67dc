// Stand-in: no class behind this name can be had; only the members its callers use.
package g5

/** A reference counter. */
open class f_2 {
    @JvmField var d: Int = 0
}
