// Stand-in: no class behind this name can be had; only the members its callers use.
package f7

/** Generates track ids: a() then b() move to the next id, which d holds. */
open class h0_2(@JvmField val c: Int) {
    @JvmField var d: Int = -1

    fun a() {
        d = if (d == -1) c else d + 1
    }

    fun b() {
    }
}
