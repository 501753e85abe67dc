// Stand-in: no class behind this name can be had; only the members its callers use.
package androidx.leanback.widget

/** A value of a kind. */
open class u(@JvmField val a: Int)
