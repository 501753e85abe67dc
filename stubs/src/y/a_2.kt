// Stand-in: a foundation-layout internal helper not in the served foundation-layout 1.7.5; what PaddingDefaults'
// checks call: throws IllegalArgumentException with the message.
package y

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
