// Stand-in: no class behind this name can be had; only the members its callers use.
package eb

/** Measurement flags; u lists the upload statuses that back off (comma-separated). */
object f0_2 {
    @JvmField
    val u: Flag = Flag("")

    /** A flag with its default value. */
    class Flag(@JvmField val b: Any?) {
        fun a(appId: Any?): Any? = b
    }
}
