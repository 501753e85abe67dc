// Stand-in: no class behind this name can be had; only the members its callers use.
package events

/** A node with an event handler. */
open class EventNode(@JvmField var onEvent: Function1<EventState, Any?>)
