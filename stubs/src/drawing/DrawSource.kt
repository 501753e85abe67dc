// Stand-in: no class behind this name can be had; only the members its callers use.
package drawing

/** A source of the current drawing value. */
fun interface DrawSource {
    fun current(): Any?
}
