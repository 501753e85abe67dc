// Stand-in: bridge to the package installer for asset packs (only built here).
package oblanex.internal;

import android.content.Context;

public final class PackInstallerBridge {
    public final Context context;

    public PackInstallerBridge(Context context) {
        this.context = context;
    }
}
