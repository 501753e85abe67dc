// Stand-in: no class behind this name can be had; only the members its callers use.
package c

import android.os.Bundle

/**
 * An activity result registry: request codes by key b and keys by code a, callbacks c, launched
 * keys d, contracts e, parsed results f and pending results g.
 */
open class k_2 {
    @JvmField val a: MutableMap<Int, String> = HashMap()
    @JvmField val b: MutableMap<String, Int> = HashMap()
    @JvmField val c: MutableMap<String, Any?> = HashMap()
    @JvmField val d: MutableList<String> = ArrayList()
    @JvmField val e: MutableMap<String, Any?> = HashMap()
    @JvmField val f: MutableMap<String, Any?> = HashMap()
    @JvmField val g: Bundle = Bundle()
}
