// Stand-in: no class behind this name can be had; only the members its callers use.
package brush

import android.graphics.Shader

open class PaintBrush
class ShaderPaintBrush(val shader: Shader?) : PaintBrush()
