// Stand-in: no class behind this name can be had; only the members its callers use.
package lazy

/** Provides a lazy list's items from its state, content and key index. */
open class LazyItemProvider(
    @JvmField val state: LazyState,
    @JvmField val content: LazyContent,
    @JvmField val keyIndex: Any?
)
