/*
 * An immutable value: its three final fields are set once in the constructor.
 */
package channel;

/** A trigger URI to register, with its source and timestamp. */
public final class TriggerUri {
    public final String uri;
    public final int source;
    public final long timestamp;

    public TriggerUri(String uri, int source, long timestamp) {
        this.uri = uri;
        this.source = source;
        this.timestamp = timestamp;
    }
}
