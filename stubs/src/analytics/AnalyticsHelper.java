// Stand-in: no class behind this name can be had; only the members its callers use.
package analytics;

import android.util.LongSparseArray;

/** Hands a batch of per-id entries to their owner; here the batch is kept as the last one applied. */
public final class AnalyticsHelper {
    public static Object lastOwner;
    public static LongSparseArray lastEntries;

    public static void applyEntries(Object owner, LongSparseArray entries) {
        lastOwner = owner;
        lastEntries = entries;
    }
}
