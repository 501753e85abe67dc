// Stand-in: the spring spec MultiHolder's type 24 delegates to; it keeps its values where they are.
package base

import androidx.compose.animation.core.AnimationVector

class DelegatingSpec(val animations: Any, val kind: Int) {
    fun interpolateFirst(p0: Long, p1: AnimationVector, p2: AnimationVector, p3: AnimationVector): AnimationVector = p1

    fun interpolateSecond(p0: AnimationVector, p1: AnimationVector, p2: AnimationVector): AnimationVector = p2

    fun interpolateThird(p0: Long, p1: AnimationVector, p2: AnimationVector, p3: AnimationVector): AnimationVector = p3

    fun computeMiddle(p0: AnimationVector, p1: AnimationVector, p2: AnimationVector): Long = 0L
}
