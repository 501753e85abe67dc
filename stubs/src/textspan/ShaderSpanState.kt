// Stand-in: no class behind this name can be had; only the members its callers use.
package textspan

import androidx.compose.runtime.State
import brush.ShaderPaintBrush

class ShaderSpanState(val brush: ShaderPaintBrush, val size: State<Any>)
