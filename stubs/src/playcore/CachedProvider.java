// Stand-in: no class behind this name can be had; only the members its callers use.
package playcore;

/** Gets its source's instance once and keeps it. */
public class CachedProvider implements Provider {
    private final Object source;
    private Object instance;
    private boolean loaded;

    public CachedProvider(Object source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        if (!loaded) {
            instance = source instanceof Provider ? ((Provider) source).get() : source;
            loaded = true;
        }
        return instance;
    }
}
