// Stand-in: extracts asset pack slices; holds the parts SessionFactory gives it.
package oblanex.internal;

import ipc.CachingProvider;

public final class PackExtractor {
    public final PackStore store;
    public final CachingProvider stateProvider;
    public final CachingProvider executorProvider;
    public final PackSessionState sessionState;
    public final PackIntegrityChecker integrityChecker;

    public PackExtractor(PackStore store, CachingProvider stateProvider, CachingProvider executorProvider, PackSessionState sessionState, PackIntegrityChecker integrityChecker) {
        this.store = store;
        this.stateProvider = stateProvider;
        this.executorProvider = executorProvider;
        this.sessionState = sessionState;
        this.integrityChecker = integrityChecker;
    }
}
