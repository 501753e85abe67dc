// Stand-in: no class behind this name can be had; only the members its callers use.
package cache;

import android.graphics.Bitmap;

import java.util.Map;

/** A cached bitmap with its extras and its size in bytes. */
public class SizedValue {
    public final Bitmap bitmap;
    public final Map<String, String> extras;
    public final int size;

    public SizedValue(Bitmap bitmap, Map<String, String> extras, int size) {
        this.bitmap = bitmap;
        this.extras = extras;
        this.size = size;
    }
}
