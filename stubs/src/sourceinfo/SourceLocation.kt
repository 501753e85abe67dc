// Stand-in: no class behind this name can be had; only the members its callers use.
package sourceinfo

/** One entry of a source-location path: a group key, its source information and offset when known. */
data class SourceLocation(val key: Int, val sourceInformation: String?, val offset: Int?)
