// Stand-in: no class behind this name can be had; only the members its callers use.
package cache;

import android.util.LruCache;

/** An LRU of sized bitmaps: each entry counts its byte size against maxSize. */
public class BitmapLruCache extends LruCache<Object, SizedValue> {
    public final Object owner;

    public BitmapLruCache(int maxSize, Object owner) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(Object key, SizedValue value) {
        return value.size;
    }
}
