// Stand-in: no class behind this name can be had; only the members its callers use.
package state

/** The spec of a state. */
open class StateSpec
