// Stand-in: no class behind this name can be had; only the members its callers use.
package hashing

/** Steps of a 31-based field hash: (accumulated + the value's hash) * multiplier. */
object HashUtils {
    @JvmStatic fun mix(value: Float, accumulated: Int, multiplier: Int): Int = (accumulated + value.hashCode()) * multiplier
    @JvmStatic fun mixInt(value: Int, accumulated: Int, multiplier: Int): Int = (accumulated + value) * multiplier
    /** The same step for a long; the value comes last, as in ColorScheme.hashCode's calls. */
    @JvmStatic fun mixLong(accumulated: Int, multiplier: Int, value: Long): Int = (accumulated + value.hashCode()) * multiplier
}
