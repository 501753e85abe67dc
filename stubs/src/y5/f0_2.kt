// Stand-in: no class behind this name can be had; only the members its callers use.
package y5

/** A track output: a sets the format, e takes sample data, g the sample's metadata. */
interface f0_2 {
    fun a(format: z4.p_2)

    fun e(size: Int, data: c5.x_2)

    fun g(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}
