// Stand-in: no class behind this name can be had; only the members its callers use.
package transforms

/** A function from one object to another. */
fun interface ObjectFunction {
    fun apply(obj: Any?): Any?
}
