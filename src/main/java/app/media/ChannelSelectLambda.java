package app.media;

import java.util.HashMap;
import java.util.Map;

/**
 * A selection: entries keyed by name. Two selections are equal when their entries are.
 */
public final class ChannelSelectLambda {
    public static final ChannelSelectLambda EMPTY = new ChannelSelectLambda(new HashMap());

    public final Map entries;

    public ChannelSelectLambda(final Map entries) {
        this.entries = entries;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof ChannelSelectLambda && this.entries.equals(((ChannelSelectLambda) other).entries);
    }

    @Override
    public int hashCode() {
        return this.entries.hashCode();
    }
}
