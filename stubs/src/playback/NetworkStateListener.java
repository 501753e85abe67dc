// Stand-in: no class behind this name can be had; only the members its callers use.
package playback;

import java.util.concurrent.Executor;

/** Keeps the last network type reported to it. */
public class NetworkStateListener {
    public Executor executor;
    public int networkType;

    public NetworkStateListener(Executor executor) {
        this.executor = executor;
    }

    public void notifyNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
