/*
 * Keeps trigger URI source timestamps in a SparseArray keyed by int, plus one bundle entry. The
 * getter returns the live array, so callers update it in place.
 */
package channel;

import android.os.Bundle;
import android.util.SparseArray;

/** Measurement preferences: trigger URI sources and their stored bundle entry. */
public class Preferences {
    private final SparseArray<Long> sources = new SparseArray<>();
    public final Entry uriSourcesEntry = new Entry();
    /** Set once the preferences are ready for use. */
    public boolean active = true;

    /** Timestamps by trigger URI source. */
    public SparseArray<Long> triggerUriSources() {
        return sources;
    }

    /** A stored bundle. */
    public static final class Entry {
        public Bundle stored;

        public void store(Bundle bundle) {
            // Replaces any earlier bundle; storing null clears it.
            stored = bundle;
        }
    }
}
