// Stand-in: no class behind this name can be had; only the members its callers use.
package geometry

class AreaSize(@JvmField val packedValue: Long) {
    companion object { @JvmStatic fun isEmpty(packed: Long): Boolean = (packed ushr 32) == 0L || (packed and 0xffffffffL) == 0L }
}
