// Stand-in: no class behind this name can be had; only the members its callers use.
package layout

/** Keys of local values. */
object ContentKeys {
    @JvmField
    val PRIMARY: Any = Any()
}
