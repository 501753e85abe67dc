// Stand-in: removes stale sessions from a SessionStore (built over the store).
package oblanex.internal;

public final class SessionCleaner {
    public final SessionStore store;

    public SessionCleaner(SessionStore store) {
        this.store = store;
    }
}
