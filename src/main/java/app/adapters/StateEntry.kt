package app.adapters

import collections.EmptyEntries
import state.StateSource
import state.StateSpec

/** A state entry: its source, its (initially empty) entries and its spec. */
class StateEntry(
    @JvmField val source: StateSource,
    @JvmField val entries: EmptyEntries,
    @JvmField val spec: StateSpec
)
