// Stand-in: no class behind this name can be had; the video renderer's builder with the slots TypedHolder.buildRenderers sets.
package video;

import android.content.Context;
import android.os.Handler;

public final class VideoRendererBuilder {
    public final Context context;
    public Object codecOptions;
    public long joiningTimeMs;
    public Handler eventHandler;
    public Object eventListener;
    public int droppedFrameLimit;
    public boolean built;

    public VideoRendererBuilder(final Context context) {
        this.context = context;
    }
}
