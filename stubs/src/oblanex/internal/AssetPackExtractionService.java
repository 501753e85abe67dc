// Stand-in: client of the asset module service: its two service connections, the app's package name, the common request bundle.
package oblanex.internal;

import android.os.Bundle;

import ipc.ServiceConnectionManager;
import logging.Logger;

public final class AssetPackExtractionService {
    public static final Logger logger = new Logger("AssetPackServiceImpl");
    public final String packageName;
    public final ServiceConnectionManager serviceManager;
    public final ServiceConnectionManager keepAliveManager;

    public AssetPackExtractionService(String packageName, ServiceConnectionManager serviceManager, ServiceConnectionManager keepAliveManager) {
        this.packageName = packageName;
        this.serviceManager = serviceManager;
        this.keepAliveManager = keepAliveManager;
    }

    /** Sent with every request: the client library's version code. */
    public static Bundle commonBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", 20003);
        return bundle;
    }
}
