// Stand-in: no class behind this name can be had; only the members its callers use.
package tracks

/** Track group info with its order. */
open class TrackGroupInfo(@JvmField val order: Int)
