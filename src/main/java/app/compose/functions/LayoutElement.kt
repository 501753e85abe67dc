/*
 * Defines a measurable layout element as a functional interface, plus a helper that measures an
 * array of them in order and returns a List of their results; an empty array gives an empty list.
 */
package app.compose.functions

/** One element of a layout, measured in a [LayoutScope] at a width with the caller's flag. */
fun interface LayoutElement {
    fun measure(scope: LayoutScope, flag: Boolean, width: Float): Any?
}

/** Measures each of [elements] in [scope] at [width], passing [flag] on; the results in order. */
fun measureElements(scope: LayoutScope, flag: Boolean, elements: Array<LayoutElement>, width: Float): Any? =
    elements.map { it.measure(scope, flag, width) }
