// Stand-in: no class behind this name can be had; only the members its callers use.
package checks

object StateChecks {
    /** Fails with IllegalStateException when [state] is false. */
    @JvmStatic fun checkState(state: Boolean) {
        if (!state) throw IllegalStateException()
    }

    /** Fails with IllegalStateException carrying [message]. */
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}
