// Stand-in: no class behind this name can be had; only the members its callers use.
package media.common;

import android.os.Build;

/** Shared constants. */
public final class CommonUtil {
    public static final byte[] emptyBytes = new byte[0];
    public static final String systemInfo = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private CommonUtil() {
    }
}
