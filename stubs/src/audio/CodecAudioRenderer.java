// Stand-in: no class behind this name can be had; media3's MediaCodecAudioRenderer over the given sink; the listener is used when it is an audio event listener.
package audio;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

public final class CodecAudioRenderer extends MediaCodecAudioRenderer {
    public CodecAudioRenderer(final Context context, final Object codecOptions, final Handler handler, final Object listener, final PlaybackSink sink) {
        super(context, MediaCodecSelector.DEFAULT, handler,
                listener instanceof AudioRendererEventListener ? (AudioRendererEventListener) listener : null, sink);
    }
}
