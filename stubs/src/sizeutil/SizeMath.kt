// Stand-in: no class behind this name can be had; only the members its callers use.
package sizeutil

object SizeMath { @JvmStatic fun toPx(dimension: Int, scale: Any): Int = dimension }
