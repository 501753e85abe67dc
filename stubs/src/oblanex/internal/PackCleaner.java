// Stand-in: removes stale asset pack data from a PackStore.
package oblanex.internal;

public final class PackCleaner {
    public final PackStore store;

    public PackCleaner(PackStore store) {
        this.store = store;
    }

    public PackSettings settings;

    /** A cleaner of the store's packs under the given settings. */
    public PackCleaner(PackStore store, PackSettings settings) {
        this.store = store;
        this.settings = settings;
    }
}
