// Stand-in: no class behind this name can be had; only the members its callers use.
package runtime

/** Holds one value. */
open class ValueHolder(@JvmField var value: Any?)
