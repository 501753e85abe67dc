// Stand-in: merges extracted asset pack slices; holds the parts SessionFactory gives it.
package oblanex.internal;

import ipc.CachingProvider;

public final class PackMerger {
    public final PackStore store;
    public final CachingProvider stateProvider;
    public final PackConfig config;
    public final CachingProvider configProvider;
    public final PackSessionState sessionState;

    public PackMerger(PackStore store, CachingProvider stateProvider, PackConfig config, CachingProvider configProvider, PackSessionState sessionState) {
        this.store = store;
        this.stateProvider = stateProvider;
        this.config = config;
        this.configProvider = configProvider;
        this.sessionState = sessionState;
    }
}
