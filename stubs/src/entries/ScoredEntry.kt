// Stand-in: no class behind this name can be had; only the members its callers use.
package entries

/** An entry with a priority, a weight, a label and a key. */
open class ScoredEntry(
    @JvmField val priority: Int,
    @JvmField val weight: Int,
    @JvmField val label: String,
    @JvmField val key: String
)
