/*
 * Implements a zero-argument function whose every call returns null.
 */
package app.compose.functions

object NullFunction : () -> Any? {

    override fun invoke(): Any? = null
}
