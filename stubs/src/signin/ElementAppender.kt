// Stand-in: no class behind this name can be had; only the members its callers use.
package signin

/** Appends one element's value to a joined text. */
interface ElementAppender {
    fun appendElement(element: Element, value: Int)
}
