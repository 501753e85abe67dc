// Stand-in: a source of a current long value.
package measure

interface LongValueSource {
    fun currentValue(): Long
}
