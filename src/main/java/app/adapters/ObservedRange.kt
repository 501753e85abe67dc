package app.adapters

/** An observed range state; [value] is the range current now. */
class ObservedRange(@JvmField var value: Any?)
