// Stand-in: no class behind this name can be had; only the members its callers use.
package cancel

/** Told when an operation is cancelled. */
fun interface CancelListener {
    fun onCancel()
}
