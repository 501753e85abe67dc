// Stand-in: no class behind this name can be had; only the members its callers use.
package backstack

/** A back listener's entry: the registry (app.livetv.ui.ListenerRegistry) that handles the back. */
open class ListenerEntry(@JvmField val registry: Any?)
