// Stand-in: the default easing the keyframes role passes on.
package animation

import androidx.compose.animation.core.LinearEasing

object KeyframeDefaults {
    val DEFAULT: Any = LinearEasing
}
