// Stand-in: the keyframes role's interface (builds the vectorized keyframes).
package animation

import widget.TwoWayConverter

interface DurationBasedSpec {
    fun buildIndexMap(converter: TwoWayConverter): VectorizedKeyframesSpec?
}
