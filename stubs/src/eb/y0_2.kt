// Stand-in: no class behind this name can be had; only the members its callers use.
package eb

/** Told the outcome of a network upload. */
interface y0_2 {
    fun i(name: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?)
}
