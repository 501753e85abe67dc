// Stand-in: resolves asset pack files under the app's context (only built here).
package oblanex.internal;

import android.content.Context;

public final class PackFileResolver {
    public final Context context;

    public PackFileResolver(Context context) {
        this.context = context;
    }
}
