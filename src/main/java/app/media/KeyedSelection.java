/*
 * Compares selections by their map contents: equals and hashCode both delegate to entries, so two
 * instances with equal maps act as the same key. EMPTY wraps one shared HashMap.
 */
package app.media;

import java.util.HashMap;
import java.util.Map;

/**
 * A selection: entries keyed by name. Two selections are equal when their entries are.
 */
public final class KeyedSelection {
    public static final KeyedSelection EMPTY = new KeyedSelection(new HashMap());

    public final Map entries;

    public KeyedSelection(final Map entries) {
        this.entries = entries;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof KeyedSelection && this.entries.equals(((KeyedSelection) other).entries);
    }

    @Override
    public int hashCode() {
        return this.entries.hashCode();
    }
}
