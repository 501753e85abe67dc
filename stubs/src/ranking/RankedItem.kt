// Stand-in: no class behind this name can be had; only the members its callers use.
package ranking

/** An item whose info carries a rank. */
open class RankedItem(@JvmField val info: Info) {
    class Info(@JvmField val rank: Int)
}
