// Stand-in: no class behind this name can be had; only the members its callers use.
package oblanex.internal;

import playcore.CachedProvider;

/** Manages asset pack sessions over a store and a provider of the pack service. */
public class PackSessionManager {
    public final PackStore store;
    public final CachedProvider serviceProvider;

    public PackSessionManager(PackStore store, CachedProvider serviceProvider) {
        this.store = store;
        this.serviceProvider = serviceProvider;
    }
}
