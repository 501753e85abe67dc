// Stand-in: no class behind this name can be had; only the members its callers use.
package tracks

/** A video track candidate: limits flags, resolution (pixel count), bitrate and a quality score. */
open class VideoCandidate(
    @JvmField val withinLimits: Boolean,
    @JvmField val rendererSupported: Boolean,
    @JvmField val resolution: Int,
    @JvmField val bitrate: Int,
    @JvmField val quality: Int = 0
) {
    companion object {
        /** Higher quality compares greater. */
        @JvmStatic
        fun compareQuality(left: VideoCandidate, right: VideoCandidate): Int = left.quality.compareTo(right.quality)
    }
}
