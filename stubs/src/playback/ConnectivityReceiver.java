// Stand-in: no class behind this name can be had; only the members its callers use.
package playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receiver for connectivity changes registered for a listener; counts what it receives. */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final Object listener;
    public final int kind;
    public int received;

    public ConnectivityReceiver(NetworkStateListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        received++;
    }
}
