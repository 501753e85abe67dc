// Stand-in: no class behind this name can be had; only the members its callers use.
package metrics;

/** Builds the listener call of one event kind. */
public final class EventFactory {
    public final int kind;

    public EventFactory(int kind) {
        this.kind = kind;
    }
}
