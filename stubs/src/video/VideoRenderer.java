// Stand-in: no class behind this name can be had; media3's MediaCodecVideoRenderer made from a VideoRendererBuilder's joining time, handler, listener and dropped-frame limit.
package video;

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoRenderer extends MediaCodecVideoRenderer {
    public VideoRenderer(final VideoRendererBuilder builder) {
        super(builder.context, MediaCodecSelector.DEFAULT, builder.joiningTimeMs, builder.eventHandler,
                builder.eventListener instanceof VideoRendererEventListener ? (VideoRendererEventListener) builder.eventListener : null,
                builder.droppedFrameLimit);
    }
}
