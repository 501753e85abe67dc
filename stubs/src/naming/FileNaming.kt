// Stand-in: no class behind this name can be had; only the members its callers use.
package naming

/** File naming: names start with a fixed-length prefix. */
object FileNaming {
    const val PREFIX_LENGTH: Int = 10
}
