// Stand-in: no class behind this name can be had; only the members its callers use.
package playback;

import android.os.Handler;

/** A Handler wrapper: posts runnables to its looper. */
public class LooperHandler {
    public final Handler handler;

    public LooperHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
