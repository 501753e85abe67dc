// Stand-in: no class behind this name can be had; only the members its callers use.
package shaping

import graphics.Shape

/** A node drawn with a shape, keeping the outline made for it. */
open class ShapedNode(@JvmField var shape: Shape) {
    @JvmField var outline: Any? = null
}
