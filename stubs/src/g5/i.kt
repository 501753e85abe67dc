// Stand-in: no class behind this name can be had; only the members its callers use.
package g5

/** A node of a value list: value b, next node c. */
open class i(@JvmField val a: Int, @JvmField val d: Boolean) {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
}
