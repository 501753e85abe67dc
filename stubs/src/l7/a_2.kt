// Stand-in: no class behind this name can be had; only the members its callers use.
package l7

/** String building helpers. */
object a_2 {
    /** A builder holding the three parts. */
    @JvmStatic
    fun v(first: String?, second: String?, third: String?): StringBuilder =
        StringBuilder().append(first).append(second).append(third)
}
