// Stand-in: a load event for one listener; kind 1 reports the load as started, kind 0 as completed.
package mediasource

import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener

// The dispatcher is app code, so its public windowIndex and mediaPeriodId fields are read by name.
class LoadEventRunnable(
    private val dispatcher: Any,
    private val loadEventInfo: LoadEventInfo,
    private val mediaLoadData: MediaLoadData,
    private val kind: Int
) : Consumer<MediaSourceEventListener> {
    override fun accept(listener: MediaSourceEventListener) {
        val windowIndex = dispatcher.javaClass.getField("windowIndex").getInt(dispatcher)
        val mediaPeriodId = dispatcher.javaClass.getField("mediaPeriodId").get(dispatcher) as MediaSource.MediaPeriodId?
        if (kind == 1) {
            listener.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData)
        } else {
            listener.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData)
        }
    }
}
