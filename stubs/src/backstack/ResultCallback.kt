// Stand-in: no class behind this name can be had; only the members its callers use.
package backstack

/** The fallback run when no listener handles a back. */
open class ResultCallback(@JvmField val action: Runnable)
