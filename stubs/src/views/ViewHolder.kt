// Stand-in: no class behind this name can be had; only the members its callers use.
package views

/** A view's pending work that can be cancelled; cancel marks it cancelled. */
open class ViewHolder {
    @JvmField var cancelled: Boolean = false

    open fun cancel() {
        cancelled = true
    }
}
