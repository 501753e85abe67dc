package app.adapters

import lazy.LazyContent
import ranges.IndexRange

/** The key index of a lazy list's content over one range of indexes. */
class RangeKeyIndex(
    @JvmField val range: IndexRange,
    @JvmField val content: LazyContent
)
