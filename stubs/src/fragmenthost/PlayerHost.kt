// Stand-in: no class behind this name can be had; only the members its callers use.
package fragmenthost

/**
 * A fragment host: pending actions run on demand, a back stack that pops immediately, its own back
 * callback's enabled flag, and the host's back dispatcher that a back is handed on to.
 */
open class PlayerHost(@JvmField val host: Host) : m4.h0_2() {
    class BackState {
        @JvmField var enabled: Boolean = false
    }

    fun interface BackDispatcher {
        fun dispatchBack()
    }

    fun interface Host {
        fun backDispatcher(): BackDispatcher
    }

    @JvmField val backCallback = BackState()
    @JvmField val pendingActions = ArrayList<Runnable>()
    @JvmField val backStack = ArrayList<Any>()

    /** Runs and clears the queued actions. */
    open fun runPendingActions(allowStateLoss: Boolean) {
        val actions = ArrayList(pendingActions)
        pendingActions.clear()
        actions.forEach { it.run() }
    }

    /** Pops the top back-stack entry now; false when the stack is empty. */
    open fun popBackStackNow(): Boolean {
        if (backStack.isEmpty()) return false
        backStack.removeAt(backStack.size - 1)
        return true
    }
}
