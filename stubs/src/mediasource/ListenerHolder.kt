// Stand-in: one registered listener and the handler its events are posted to (media3's ListenerAndHandler is package-private).
package mediasource

import android.os.Handler
import androidx.media3.exoplayer.source.MediaSourceEventListener

class ListenerHolder(@JvmField val handler: Handler, @JvmField val listener: MediaSourceEventListener)
