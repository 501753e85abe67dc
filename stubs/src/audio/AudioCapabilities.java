// Stand-in: no class behind this name can be had; only the members its callers use.
package audio;

import android.content.Context;
import android.media.AudioDeviceInfo;

/** Audio capabilities for a routed device; update keeps the newest ones. */
public class AudioCapabilities {
    public AudioDeviceInfo routedDevice;
    public Context context;
    public Object config;
    public Object current;

    public void update(Object capabilities) {
        this.current = capabilities;
    }
}
