// Stand-in: keyframes by time (ms) and their duration, as MultiHolder's keyframes role reads them.
package animation

import collection.MutableIntObjectMap

class KeyframesSpec(val keyframes: MutableIntObjectMap, val durationMillis: Int)
