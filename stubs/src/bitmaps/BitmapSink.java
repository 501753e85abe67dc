// Stand-in: no class behind this name can be had; only the members its callers use.
package bitmaps;

import android.graphics.Bitmap;

/** Receives a decoded bitmap. */
public class BitmapSink {
    public Bitmap bitmap;

    public static void deliver(BitmapSink sink, Bitmap bitmap) {
        sink.bitmap = bitmap;
    }
}
