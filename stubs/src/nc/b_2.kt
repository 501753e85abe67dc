// Stand-in: no class behind this name can be had; only the members its callers use.
package nc

/** Told of a result, or of a failure through j. */
interface b_2 {
    fun onSuccess(result: Any?)

    fun j(error: Throwable?)
}
