// Stand-in: no class behind this name can be had; only the members its callers use.
package h4

/** Told of each emoji found; o() gives the result. */
interface l_2 {
    fun f(sequence: CharSequence, start: Int, end: Int, metadata: s_2): Boolean

    fun o(): Any?
}
