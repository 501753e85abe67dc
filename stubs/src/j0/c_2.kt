// Stand-in: a material3 token object not served in material3 1.3.1; SpacingDefaults copies its spacings (dp).
package j0

object c_2 {
    /** Minimum spacing, dp. */
    @JvmField
    val b: Float = 4f

    /** Default spacing, dp. */
    @JvmField
    val c: Float = 8f
}
