// Stand-in: no class behind this name can be had; the audio sink a SinkBuilder builds: media3's default sink for the builder's context.
package audio;

import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.ForwardingAudioSink;

public final class PlaybackSink extends ForwardingAudioSink {
    public PlaybackSink(final SinkBuilder builder) {
        super(new DefaultAudioSink.Builder(builder.context).build());
    }
}
