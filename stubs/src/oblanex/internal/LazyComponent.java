// Stand-in: a component made on first get() from its caching provider.
package oblanex.internal;

import oblanex.inject.CachingProvider;

public final class LazyComponent {
    public final CachingProvider provider;

    public LazyComponent(CachingProvider provider) {
        this.provider = provider;
    }

    public Object get() {
        return provider.provide();
    }
}
