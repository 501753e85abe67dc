// Stand-in: no class behind this name can be had; only the members its callers use.
package h4

/**
 * The emoji matcher: state a (1 idle, 2 walking), current node c, last matched node d, last code
 * point e and code points matched f.
 */
open class m_2(@JvmField val root: p_2) {
    @JvmField var a: Int = 1
    @JvmField var c: p_2 = root
    @JvmField var d: p_2 = root
    @JvmField var e: Int = 0
    @JvmField var f: Int = 0

    /** Back to idle at the root. */
    fun a(): Int {
        a = 1
        c = root
        f = 0
        return 1
    }

    /** A single code point counts as an emoji when the emoji presentation selector followed it. */
    fun b(): Boolean = e == 65039
}
