// Stand-in: no class behind this name can be had; only the members its callers use.
package j7

/** The dispatcher's callback, told (b) when an entry's effective enabled state flips. */
fun interface f_2 {
    fun b()
}
