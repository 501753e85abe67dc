/*
 * One class serves several unrelated roles, chosen by the constructor: an IndexFlags builder over
 * a SparseBooleanArray, a comma-separating writer into a StringBuilder, a text-direction check, a
 * quoting writer into a CharArrayBuffer, a ScrollConnection over ScrollLogic, and an Observer that
 * finishes a SignInHubActivity. target holds the object for the role, and each method casts it, so
 * a method that doesn't match the constructed role throws ClassCastException. The meaning of flag
 * depends on the role: built, next value is first, default direction, or scrolling enabled.
 */
package signin

import android.util.SparseBooleanArray
import androidx.lifecycle.Observer
import buffers.CharArrayBuffer
import checks.StateChecks
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import errors.Errors
import escape.EscapeTables
import flags.IndexFlags
import gestures.ScrollLogic
import androidx.loader.content.Loader
import scroll.ScrollConnection
import text.TextDirectionAlgorithm
import tracks.TrackRegistry
import unit.PackedVelocity

open class Dispatcher :
    ElementAppender,
    ScrollConnection,
    Observer<Any?> {
    // Selects the role of this instance; mode 4 delegates toString to its callback.
    var mode: Int
    val target: Any?
    var flag: Boolean

    constructor() {
        // Sets up the index builder: an empty array, and flag false for not yet built.
        mode = 5
        target = SparseBooleanArray()
        flag = false
    }

    constructor(target: Any?, flag: Boolean, mode: Int) {
        this.mode = mode
        this.target = target
        this.flag = flag
    }

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
        // flag starts true, which for the StringBuilder role means the first appended value gets
        // no separator.
        flag = true
    }

    constructor(algorithm: TextDirectionAlgorithm?, flag: Boolean) {
        mode = 2
        target = algorithm
        this.flag = flag
    }

    /**
     * The loader argument is not stored. target is the callback, and mode 4 makes toString
     * delegate to it.
     */
    constructor(loader: Loader<*>?, callback: TrackRegistry?) {
        mode = 4
        flag = false
        target = callback
    }

    override fun onChanged(value: Any?) {
        flag = true
        // Any change sets flag and makes the registry's owner, which must be a SignInHubActivity,
        // set its result from N and O and then finish.
        val v = target as TrackRegistry

        val cast = v.owner as SignInHubActivity
        cast.setResult(cast.N, cast.O)
        cast.finish()
    }

    override fun getDelay(
        index: Int,
        start: Long,
        time: Long
    ): Long {
        // With flag false, or while a scroll is already in progress, nothing is dispatched and 0
        // is returned. Otherwise the axis value for time is direction-adjusted and dispatched as a
        // raw delta. The consumed amount is then adjusted back with applyDirection and converted
        // by toOffset.
        return if (this.flag) {
            val v = this.target as ScrollLogic
            if (v.state.isScrollInProgress) {
                0L
            } else {
                val j = v.state.dispatchRawDelta(v.applyDirection(v.axisValue(time)))
                val g = v.toOffset(v.applyDirection(j))
                g
            }
        } else 0L
    }

    override fun appendElement(
        element: Element,
        value: Int
    ) {
        (target as StringBuilder).append(if (this.flag) "" else ", ")
            .append(value)
        // Clearing flag after each append means only the first call after flag was set skips the
        // separator. Values 3 then 5 on a fresh two-argument instance give "3, 5".
        this.flag = false
    }

    fun addIndex(index: Int) {
        // Adding is allowed only before build; once build sets flag, checkState receives false.
        StateChecks.checkState(!this.flag)
        (this.target as SparseBooleanArray).append(index, true)
    }

    fun build(): IndexFlags {
        StateChecks.checkState(!this.flag)
        this.flag = true
        return IndexFlags(this.target as SparseBooleanArray)
    }

    fun isFlagSet(): Boolean {
        return this.flag
    }

    // Decides by the first strong directional character among the first [i] characters;
    // falls back to isFlagSet() when none is found.
    fun isRtlText(
        str: CharSequence?,
        i: Int
    ): Boolean {
        // Requires 0 <= i <= str.length; otherwise the error is reported and false is returned.
        // With no TextDirectionAlgorithm in target, the scan is skipped and isFlagSet() decides.
        if (str != null && i >= 0 && str.length - i >= 0) {
            val e = this.target as TextDirectionAlgorithm?
            if (e == null) {
                return isFlagSet()
            }
            var i4 = 2
            var i3 = 0
            // i4 is 2 while undecided, 0 for right-to-left and 1 for left-to-right, and the loop
            // stops at the first character that sets 0 or 1. Java directionality 0
            // (LEFT_TO_RIGHT), 14 (LRE) and 15 (LRO) give 1. Values 1 and 2 (RIGHT_TO_LEFT and
            // RIGHT_TO_LEFT_ARABIC), 16 (RLE) and 17 (RLO) give 0. For "1a", the digit is weak and
            // leaves 2, then 'a' gives 1, so the result is false.
            while (i3 < i && i4 == 2) {
                val directionality = Character.getDirectionality(str[i3])
                if (directionality != 0.toByte()) {
                    if (directionality == 1.toByte() || directionality == 2.toByte()) {
                        i4 = 0
                    } else if (directionality != 14.toByte() && directionality != 15.toByte()) {
                        if (directionality == 16.toByte() || directionality == 17.toByte()) {
                            i4 = 0
                        } else {
                            i4 = 2
                        }
                    } else {
                        i4 = 1
                    }
                } else {
                    i4 = 1
                }
                i3++
            }
            return if (i4 != 0) {
                if (i4 != 1) {
                    isFlagSet()
                } else {
                    false
                }
            } else {
                true
            }
        }
        Errors.reportInvalidArgument()
        return false
    }

    fun reset() {
        this.flag = false
    }

    fun onStart() {}

    fun onStop() {}

    fun appendChar(c: Char) {
        val f: CharArrayBuffer = this.target as CharArrayBuffer

        val i: Int = f.size

        f.ensureCapacity(i, 1)
        (f.array as CharArray)[f.size++] = c
    }

    // Writes [str] in double quotes, escaping every character marked in the escape tables.
    fun appendQuoted(str: String) {
        val f: CharArrayBuffer = this.target as CharArrayBuffer

        val length: Int = str.length

        // Room for the whole string plus two quotes is requested up front, so the path with
        // nothing to escape needs no more capacity calls. For "ab" into an empty buffer, the
        // quotes and letters fill positions 0 to 3 and size becomes 4.
        val i = length + 2

        val i2: Int = f.size

        f.ensureCapacity(i2, i)
        val chars = f.array as CharArray

        val i3: Int = f.size

        val i4 = i3 + 1

        chars[i3] = '"'

        // The string is copied after the opening quote and then scanned in place. Only when a
        // marked character turns up is the rest rewritten.
        str.toCharArray(chars, i4, 0, length)

        val i5 = length + i4

        var i6 = i4

        while (true) {
            if (i6 < i5) {
                val c2: Char = chars[i6]

                val b: ByteArray = EscapeTables.markers

                if (c2.code < b.size && b[c2.code] != 0.toByte()) {
                    // i7 maps the buffer position back to the same index in str, so the unmarked
                    // characters already copied stay and rewriting starts at the first marked one.
                    // Each write reads f.array afresh after ensureCapacity rather than reusing
                    // chars.
                    var i7: Int = i6 - i4

                    val i8: Int = str.length

                    while (i7 < i8) {
                        f.ensureCapacity(i6, 2)
                        val charAt: Char = str[i7]

                        val b2: ByteArray = EscapeTables.markers

                        var i9: Int

                        if (charAt.code >= b2.size) {
                            val c4 = f.array as CharArray
                            i9 = i6 + 1
                            c4[i6] = charAt
                        } else {
                            val b3: Byte = b2[charAt.code]

                            // Marker 0 copies the character, and marker 1 writes the replacement
                            // string from EscapeTables.strings. Any other marker writes a
                            // backslash followed by the marker byte as a character. Characters
                            // beyond the table are copied unchanged.
                            if (b3 == 0.toByte()) {
                                val c5 = f.array as CharArray
                                i9 = i6 + 1
                                c5[i6] = charAt
                            } else if (b3 == 1.toByte()) {
                                val str2 = EscapeTables.strings[charAt.code]

                                f.ensureCapacity(i6, str2.length)
                                str2.toCharArray(f.array as CharArray, i6, 0, str2.length)

                                i9 = str2.length + i6
                                f.size = i9
                            } else {
                                val c6 = f.array as CharArray
                                c6[i6] = '\\'
                                c6[i6 + 1] = b3.toInt().toChar()

                                i9 = i6 + 2
                                f.size = i9
                            }
                            i6 = i9

                            i7++
                            continue
                        }

                        i6 = i9

                        i7++
                    }

                    f.ensureCapacity(i6, 1)
                    (f.array as CharArray)[i6] = '"'
                    f.size = i6 + 1

                    return
                }

                i6++
            } else {
                // When no character was marked, the closing quote fills the second reserved slot
                // and size ends just after it.
                chars[i5] = '"'
                f.size = i5 + 1

                return
            }
        }
    }

    override suspend fun onPostFling(
        consumed: Long,
        available: Long
    ): PackedVelocity {
        var result = 0L
        if (this.flag) {
            val logic = this.target as ScrollLogic
            // With flag false the result is 0. Otherwise, if no fling is running, fling receives
            // the available velocity and its leftover is subtracted from available to give what
            // was consumed. During a fling, the leftover is taken as 0.
            val left = if (logic.flinging) 0L else logic.fling(available).packedValue
            result = PackedVelocity.minus(available, left)
        }
        return PackedVelocity(result)
    }

    override fun toString(): String =
        when (mode) {
            // Only mode 4 delegates to the TrackRegistry; every other mode uses the default Object
            // string.
            4 -> (target as TrackRegistry).toString()
            else -> super.toString()
        }
}
