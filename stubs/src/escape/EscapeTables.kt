// Stand-in: no class behind this name can be had; only the members its callers use.
package escape

/**
 * JSON string escaping. [markers] per char code: 0 written as is; 1 written as [strings] entry
 * (\u00XX for control chars); any other value v written as a backslash and the char v (\" \\ \t \b \n \r \f).
 */
object EscapeTables {
    @JvmField val markers = ByteArray(93)
    @JvmField val strings = Array(93) { "" }

    init {
        for (c in 0..0x1f) {
            markers[c] = 1
            strings[c] = "\\u%04x".format(c)
        }
        for ((c, letter) in listOf('"' to '"', '\\' to '\\', '\t' to 't', '\b' to 'b', '\n' to 'n', '\r' to 'r', '\u000c' to 'f')) {
            markers[c.code] = letter.code.toByte()
            strings[c.code] = "\\" + letter
        }
    }
}
