// Stand-in: no class behind this name can be had; only the members its callers use.
package sizing

class TargetSize(val width: Int, val height: Int) {
    companion object { @JvmField val ORIGINAL = TargetSize(Int.MAX_VALUE, Int.MAX_VALUE) }
}
