// Stand-in: no class behind this name can be had; only the members its callers use.
package datasource;

import android.content.Context;

/** A data source for local and content URIs of a context, with a base source for the rest. */
public class ContextDataSource extends DataSource {
    public final Context context;
    public final DataSource baseDataSource;

    public ContextDataSource(Context context, DataSource baseDataSource) {
        this.context = context;
        this.baseDataSource = baseDataSource;
    }
}
