// Stand-in: no class behind this name can be had; only the members its callers use.
package i5

/** A silence skipping audio processor. */
open class p0_2 : a5.m_2()
