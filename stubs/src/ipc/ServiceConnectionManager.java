// Stand-in: holds a bound remote service, the calls waiting for the binding, and the binder's death recipient.
package ipc;

import android.os.IBinder;

import java.util.ArrayList;

import logging.Logger;

public final class ServiceConnectionManager {
    public final Logger logger;
    public AssetModuleService service;
    public boolean bindingInProgress;
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();
    /** On the service's death the binder is dropped; the next call binds again. */
    public final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            ServiceConnectionManager.this.logger.log("reportBinderDeath");
            ServiceConnectionManager.this.service = null;
        }
    };

    public ServiceConnectionManager(Logger logger) {
        this.logger = logger;
    }
}
