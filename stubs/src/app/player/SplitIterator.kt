// Stand-in: the iterator MultiHolder's split role returns; it yields no parts.
package app.player

import com.google.common.base.Splitter

class SplitIterator(val strategy: Any?, val splitter: Splitter, val sequence: CharSequence, val kind: Int) : Iterator<Any?> {
    /**
     * Yields no parts for any sequence, unlike the iterator behind Guava's Splitter.split.
     */
    override fun hasNext(): Boolean = false

    override fun next(): Any? = throw NoSuchElementException()
}
