// Stand-in: a format-changed event for one listener; media3 1.4.1's listener takes only the media load data, so the load info and protocolVer are kept here as given.
package mediasource

import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener

// The dispatcher is app code, so its public windowIndex and mediaPeriodId fields are read by name.
class FormatChangedRunnable(
    private val dispatcher: Any,
    val loadEventInfo: LoadEventInfo,
    private val mediaLoadData: MediaLoadData,
    val protocolVer: Int
) : Consumer<MediaSourceEventListener> {
    override fun accept(listener: MediaSourceEventListener) {
        val windowIndex = dispatcher.javaClass.getField("windowIndex").getInt(dispatcher)
        val mediaPeriodId = dispatcher.javaClass.getField("mediaPeriodId").get(dispatcher) as MediaSource.MediaPeriodId?
        listener.onDownstreamFormatChanged(windowIndex, mediaPeriodId, mediaLoadData)
    }
}
