// Stand-in: no class behind this name can be had; only the members its callers use.
package g5

/** A registry of counters by key. */
open class g_2 {
    @JvmField val p: MutableMap<Any?, f_2> = HashMap()
}
