// Stand-in: no class behind this name can be had; only the members its callers use.
package state

/** A source of state. */
open class StateSource
