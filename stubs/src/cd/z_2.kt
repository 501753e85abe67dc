// Stand-in: no class behind this name can be had; only the members its callers use.
package cd

import h4.l_2
import h4.s_2

/** Collects the emoji found in a text: their ranges, in order. */
open class z_2(@JvmField val a: CharSequence, @JvmField val b: Int, @JvmField val c: Boolean) : l_2 {
    @JvmField val found: MutableList<IntRange> = ArrayList()

    override fun f(sequence: CharSequence, start: Int, end: Int, metadata: s_2): Boolean {
        found.add(start until end)
        return true
    }

    override fun o(): Any? = found
}
