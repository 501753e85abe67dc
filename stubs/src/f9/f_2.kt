// Stand-in: no class behind this name can be had; only the members its callers use.
package f9

/** A connectivity monitor: e() tells if connected, shutdown() stops it. */
interface f_2 {
    fun e(): Boolean

    fun shutdown()
}
