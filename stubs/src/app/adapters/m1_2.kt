// Stand-in: no class behind this name can be had; only the members its callers use.
package app.adapters

/** The dispatcher an entry was added to; c is its callback told when an entry's enabled state flips. */
open class m1_2 {
    @JvmField var c: Any? = null

    /** As the emoji metadata repository: the root of its code point tree. */
    @JvmField var d: Any? = null
}
