// Stand-in: one keyframe's vector and easing.
package animation

import androidx.compose.animation.core.AnimationVector

class KeyframeInfo(val vector: AnimationVector, val easing: Any?)
