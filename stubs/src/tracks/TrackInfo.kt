// Stand-in: no class behind this name can be had; only the members its callers use.
package tracks

import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/** One track of a group as a track selector sees it (media3's TrackInfo classes are private). */
open class TrackInfo(
    @JvmField val rendererIndex: Int,
    @JvmField val trackGroup: TrackGroup,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: DefaultTrackSelector.Parameters,
    @JvmField val formatSupport: Int
) {
    @JvmField var uri: android.net.Uri? = null
}
