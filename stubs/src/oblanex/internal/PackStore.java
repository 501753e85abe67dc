// Stand-in: storage of extracted asset packs (passed between the extraction components).
package oblanex.internal;

public class PackStore {
    public android.content.Context context;
    public PackSettings settings;

    public PackStore() {
    }

    /** A store for the packs of a context, under the given settings. */
    public PackStore(android.content.Context context, PackSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
