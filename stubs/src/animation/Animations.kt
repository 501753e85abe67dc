// Stand-in: one float animation per vector component (Compose's own is internal).
package animation

import androidx.compose.animation.core.FloatAnimationSpec

interface Animations {
    fun get(i: Int): FloatAnimationSpec
}
