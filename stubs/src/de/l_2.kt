// Stand-in: no class behind this name can be had; only the members its callers use.
package de

/** Failure helpers. */
object l_2 {
    /** Fails: there is no next element. */
    @JvmStatic
    fun f() {
        throw NoSuchElementException()
    }

    /** Reached when a key still has a lifecycle container; nothing more to do. */
    @JvmStatic
    fun j() {
    }
}
