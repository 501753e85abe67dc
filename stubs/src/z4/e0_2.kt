// Stand-in: no class behind this name can be had; only the members its callers use.
package z4

import java.util.Locale

/** Mime type helpers. */
object e0_2 {
    /** The mime type trimmed and in lower case. */
    @JvmStatic
    fun m(mimeType: String?): String? = mimeType?.trim()?.lowercase(Locale.ROOT)
}
