// Stand-in: no class behind this name can be had; only the members its callers use.
package media.common;

import android.util.Log;

/** Log output. */
public final class Logs {
    private Logs() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
