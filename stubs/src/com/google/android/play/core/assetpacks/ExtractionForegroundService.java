// Stand-in: Play Core's extraction foreground service (play:asset-delivery is not served); bound only through ExtractionServiceBinder.
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ExtractionForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
