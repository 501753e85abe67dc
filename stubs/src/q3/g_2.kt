// Stand-in: the outlined throw of a set builder that met a duplicate element.
package q3

object g_2 {
    @JvmStatic
    fun h(element: Any?, message: String) {
        throw IllegalArgumentException(message + element)
    }
}
