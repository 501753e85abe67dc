// Stand-in: no class behind this name can be had; only the members its callers use.
package common;

import android.graphics.Bitmap;

/** Small helpers. */
public final class Helpers {
    private Helpers() {
    }

    /** The bytes a bitmap takes. */
    public static int bitmapByteSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
