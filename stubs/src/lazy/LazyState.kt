// Stand-in: no class behind this name can be had; only the members its callers use.
package lazy

/** The state of a lazy list; its range tracker holds the observed range state. */
open class LazyState(@JvmField val rangeTracker: RangeTracker) {
    open class RangeTracker(@JvmField var rangeState: Any?)
}
