// Stand-in: no class behind this name can be had (outlined hash steps); only the members its callers use
// (app.compose.layout ColorScheme.hashCode, PaddingValues.hashCode).
package p1

object a_2 {
    /** One step of a hash fold: ([hash] + the float's hash) times [multiplier]. */
    @JvmStatic
    fun a(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** One step of a hash fold: ([hash] + the long's hash) times [multiplier]. */
    @JvmStatic
    fun c(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier

    /** The three parts joined. */
    @JvmStatic
    fun q(first: String, second: String, third: String): String = first + second + third
}
