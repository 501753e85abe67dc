// Stand-in: no class behind this name can be had; only the members its callers use.
package y5

/** An extractor output; q gives the track output of an id and type. */
interface p_2 {
    fun q(id: Int, type: Int): f0_2
}
