/*
 * Beyond storing and looking up, it exposes trimming by memory level, the current size and
 * clearing.
 */
package cache;

import android.graphics.Bitmap;

import java.util.Map;

/** The strong (LRU) memory cache of bitmaps by key. */
public interface StrongCache {
    void set(CacheKey cacheKey, Bitmap value, Map map);

    CacheValue lookup(CacheKey cacheKey);

    void trimMemory(int level);

    int getSize();

    void clear();
}
