// Stand-in: no class behind this name can be had; only the members its callers use.
package playback;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/** Reports 5G non-standalone (10) for override types 3 and 4, else 4G (5). */
public final class PhoneStateCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkStateListener listener;

    public PhoneStateCallback(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        listener.notifyNetworkType(override == 3 || override == 4 ? 10 : 5);
    }
}
