// Stand-in: the runnable posted to a listener's handler; kind 0 (the only kind used) hands the listener to the event.
package mediasource

import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.source.MediaSourceEventListener

class EventRunnable(
    private val kind: Int,
    private val event: Consumer<MediaSourceEventListener>,
    private val listener: MediaSourceEventListener
) : Runnable {
    override fun run() {
        event.accept(listener)
    }
}
