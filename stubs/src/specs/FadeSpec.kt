// Stand-in: Compose has no animation spec of this name; a tween (Compose's defaults) under its own type.
package specs

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec

class FadeSpec<T> : AnimationSpec<T> by TweenSpec()
