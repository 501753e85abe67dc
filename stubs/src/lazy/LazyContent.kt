// Stand-in: no class behind this name can be had; only the members its callers use.
package lazy

/** The content of a lazy list. */
open class LazyContent
