// Stand-in: no class behind this name can be had; only the members its callers use.
package events

/** The state passed to an event node's handler. */
open class EventState
