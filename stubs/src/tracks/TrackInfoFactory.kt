// Stand-in: no class behind this name can be had; only the members its callers use.
package tracks

import androidx.media3.common.TrackGroup

/** Makes a TrackInfo per track of a group, given each track's format support. */
fun interface TrackInfoFactory {
    fun createTracks(groupIndex: Int, group: TrackGroup, formatSupports: IntArray): List<TrackInfo>
}
