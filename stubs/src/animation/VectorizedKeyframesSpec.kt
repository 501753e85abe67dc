// Stand-in: the keyframes role's result: sorted timestamps, entries by time, duration and easing.
package animation

import collection.MutableIntList
import collection.MutableIntObjectMap

class VectorizedKeyframesSpec(val timestamps: MutableIntList, val entries: MutableIntObjectMap, val durationMillis: Int, val easing: Any?)
