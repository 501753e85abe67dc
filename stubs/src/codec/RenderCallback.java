// Stand-in: no class behind this name can be had; passes a codec's rendered-frame events to a FrameListener.
package codec;

import android.media.MediaCodec;

import video.FrameListener;

public final class RenderCallback implements MediaCodec.OnFrameRenderedListener {
    public final Object adapter;
    public final FrameListener listener;
    public final int kind;

    public RenderCallback(final Object adapter, final FrameListener listener, final int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(final MediaCodec codec, final long presentationTimeUs, final long nanoTime) {
        this.listener.onFrameRendered(presentationTimeUs, nanoTime);
    }
}
