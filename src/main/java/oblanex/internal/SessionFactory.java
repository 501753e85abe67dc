/*
 * Builds a new session worker on each get(): kind 0 gives a PackExtractor and any other kind gives
 * a PackMerger. Both cases receive the same five providers but read them differently, so the field
 * names do not fix their types. For PackExtractor, executorProvider is wrapped lazily, and
 * configProvider and storageProvider give PackSessionState and PackIntegrityChecker. For
 * PackMerger, executorProvider gives PackConfig, configProvider is wrapped, and storageProvider
 * gives PackSessionState.
 */
package oblanex.internal;

import app.core.CompositeHandler;
import ipc.CachingProvider;
import ipc.InstanceProvider;

public final class SessionFactory implements InstanceProvider
{
    public final int kind;
    public final CachingProvider context;
    public final LazyProvider stateHolder;
    public final CachingProvider executorProvider;
    public final CachingProvider configProvider;
    public final CachingProvider storageProvider;
    
    public SessionFactory(final CachingProvider context, final LazyProvider stateHolder, final CachingProvider executorProvider, final CachingProvider configProvider, final CachingProvider storageProvider, final int kind) {
        this.kind = kind;
        this.context = context;
        this.stateHolder = stateHolder;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
    }
    
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // The wrapped providers are not resolved here; each goes behind a new
                // CompositeHandler and CachingProvider, so only the directly cast values are
                // fetched at construction.
                return new PackExtractor((PackStore)this.context.get(), new CachingProvider(new CompositeHandler(this.stateHolder, 21)), new CachingProvider(new CompositeHandler(this.executorProvider, 21)), (PackSessionState)this.configProvider.get(), (PackIntegrityChecker)this.storageProvider.get());
            }
            default: {
                return new PackMerger((PackStore)this.context.get(), new CachingProvider(new CompositeHandler(this.stateHolder, 21)), (PackConfig)this.executorProvider.get(), new CachingProvider(new CompositeHandler(this.configProvider, 21)), (PackSessionState)this.storageProvider.get());
            }
        }
    }
}
