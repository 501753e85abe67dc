// Stand-in: a load-error event for one listener; the error and wasCanceled are passed on as given.
package mediasource

import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import java.io.IOException

// The dispatcher is app code, so its public windowIndex and mediaPeriodId fields are read by name.
class LoadErrorRunnable(
    private val dispatcher: Any,
    private val loadEventInfo: LoadEventInfo,
    private val mediaLoadData: MediaLoadData,
    private val error: IOException,
    private val wasCanceled: Boolean
) : Consumer<MediaSourceEventListener> {
    override fun accept(listener: MediaSourceEventListener) {
        val windowIndex = dispatcher.javaClass.getField("windowIndex").getInt(dispatcher)
        val mediaPeriodId = dispatcher.javaClass.getField("mediaPeriodId").get(dispatcher) as MediaSource.MediaPeriodId?
        listener.onLoadError(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled)
    }
}
