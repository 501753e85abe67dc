// Stand-in: no class behind this name can be had; only the members its callers use.
package f7

/** Reads a section payload: b sets up its output, a consumes one section. */
interface c0_2 {
    fun a(data: c5.x_2)

    fun b(adjuster: c5.j0_2, output: y5.p_2, idGenerator: h0_2)
}
