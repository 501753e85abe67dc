// Stand-in: no class behind this name can be had; only the members its callers use.
package com.google.android.gms.common.api.internal

/** A row status update to run on the measurement service's worker. */
open class a1_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Int,
    @JvmField val e: Boolean
) : Runnable {
    override fun run() {
    }
}
