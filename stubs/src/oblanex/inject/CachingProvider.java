// Stand-in: a provider that asks its source once and then returns the same instance.
package oblanex.inject;

public final class CachingProvider implements LazyProvider {
    private static final Object UNSET = new Object();
    private LazyProvider source;
    private volatile Object instance = UNSET;

    public CachingProvider(LazyProvider source) {
        this.source = source;
    }

    @Override
    public Object provide() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = source.provide();
                    instance = result;
                    source = null;
                }
            }
        }
        return result;
    }
}
