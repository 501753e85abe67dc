/*
 * Codes run '0' to '4' in declaration order, one character each.
 */
package channel

/** Where a consent setting came from, with the one-character code it is written as. */
enum class ConsentSource(@JvmField val code: Char) {
    UNSET('0'),
    MANIFEST('1'),
    API('2'),
    INITIALIZATION('3'),
    TCF('4'),
}
