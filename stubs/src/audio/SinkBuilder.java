// Stand-in: no class behind this name can be had; the audio sink's builder with the slots TypedHolder.buildRenderers fills.
package audio;

import android.content.Context;

import androidx.media3.exoplayer.audio.AudioCapabilities;

public final class SinkBuilder {
    public final Context context;
    public boolean built;
    public Object processorChain;
    public OutputProvider outputProvider;
    public Object offloadSupport;
    public TrackSettings trackSettings;
    public AudioCapabilities capabilitiesFactory;

    public SinkBuilder(final Context context) {
        this.context = context;
    }
}
