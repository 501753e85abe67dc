// Stand-in: no class behind this name can be had; only the members its callers use.
package i5

import android.media.AudioTrack

/** An audio track stream event callback of its owner; counts the data requests. */
open class a0_2(@JvmField val a: Any?) : AudioTrack.StreamEventCallback() {
    @JvmField var dataRequests: Int = 0

    override fun onDataRequest(track: AudioTrack, sizeInFrames: Int) {
        dataRequests++
    }
}
