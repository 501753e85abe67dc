// Stand-in: no class behind this name can be had; only the members its callers use.
package dc

/** Built from a source, a factory and a dependency. */
open class u0_2(@JvmField val a: q_2, @JvmField val b: ec.f_2, @JvmField val c: m0_2)
