// Stand-in: no class behind this name can be had; only the members its callers use.
package tracks

import com.google.common.collect.Ordering

/** Orderings for track values: natural order of values. */
object TrackOrderings {
    @JvmField
    val VALUE_ORDER: Ordering<Comparable<*>> = Ordering.natural<Comparable<Any>>() as Ordering<Comparable<*>>
}
