// Stand-in: a provider that asks its source once (provide()) and then returns the same instance from get().
package ipc;

import oblanex.inject.LazyProvider;

public final class CachingProvider implements InstanceProvider {
    private final oblanex.inject.CachingProvider cache;

    public CachingProvider(LazyProvider source) {
        this.cache = new oblanex.inject.CachingProvider(source);
    }

    @Override
    public Object get() {
        return cache.provide();
    }
}
