// Stand-in: no class behind this name can be had; only the members its callers use.
package androidx.lifecycle

/** Dispatches one lifecycle event to a registry, once. */
open class u0_2(@JvmField val a: LifecycleRegistry, @JvmField val b: Lifecycle.Event) : Runnable {
    private var dispatched = false

    override fun run() {
        if (!dispatched) {
            a.handleLifecycleEvent(b)
            dispatched = true
        }
    }
}
