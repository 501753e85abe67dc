// Stand-in: how a Splitter splits a sequence.
package split

import com.google.common.base.Splitter

interface SplitStrategy {
    fun splitSequence(splitter: Splitter, sequence: CharSequence): Iterator<*>
}
