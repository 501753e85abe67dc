// Stand-in: the vectorized animation interface MultiHolder's spring role (type 24) implements.
package animation

import androidx.compose.animation.core.AnimationVector

interface VectorizedSpec {
    fun interpolateFirst(p0: Long, p1: AnimationVector, p2: AnimationVector, p3: AnimationVector): AnimationVector
    fun interpolateSecond(p0: AnimationVector, p1: AnimationVector, p2: AnimationVector): AnimationVector
    fun interpolateThird(p0: Long, p1: AnimationVector, p2: AnimationVector, p3: AnimationVector): AnimationVector
    fun computeMiddle(p0: AnimationVector, p1: AnimationVector, p2: AnimationVector): Long
    fun isReady(): Boolean
}
