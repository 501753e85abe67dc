// Stand-in: no class behind this name can be had; only the members its callers use.
package ordering

/** Start of a comparison chain; ACTIVE has no result yet. */
object ChainStart {
    @JvmField
    val ACTIVE: CompareChain = CompareChain.fromResult(0)
}
