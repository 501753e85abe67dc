// Stand-in: no class behind this name can be had; only the members its callers use.
package audio;

import android.content.Context;
import android.media.AudioDeviceInfo;

public final class AudioCapabilitiesFactory {
    /** The capabilities of the routed device; here the real media3 defaults for the context. */
    public static Object create(Context context, Object config, AudioDeviceInfo routedDevice) {
        // Ignores routedDevice, which media3's three-argument getCapabilities takes into account.
        return androidx.media3.exoplayer.audio.AudioCapabilities.getCapabilities(context);
    }
}
