// Stand-in: no class behind this name can be had; only the members its callers use.
package e7

/** A cue a with its start b and end c in microseconds. */
open class d_2(@JvmField val a: Cue, @JvmField val b: Long, @JvmField val c: Long) {
    /** A cue: text, line e (-Float.MAX_VALUE when unset) and line type f. */
    open class Cue(@JvmField val text: CharSequence?, @JvmField val e: Float, @JvmField val f: Int) {
        fun a(): Builder = Builder(text).also {
            it.e = e
            it.f = f
        }
    }

    /** Builds a cue. */
    open class Builder(@JvmField var text: CharSequence?) {
        @JvmField var e: Float = -3.4028235E38f
        @JvmField var f: Int = Int.MIN_VALUE

        fun a(): Cue = Cue(text, e, f)
    }
}
