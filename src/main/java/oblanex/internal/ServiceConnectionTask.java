/*
 * Runs one of two jobs, fixed by the constructor. The three-argument form (mode 0) sends a
 * keep-alive request through the extraction service's keepAliveManager connection. The binder form
 * (mode 1) finishes a service connection: the new binder becomes an AssetModuleService stored on
 * the ServiceConnectionManager and linked to the manager's death recipient. The tasks queued
 * during binding then run and the queue is emptied. payload and target change type with the mode,
 * so each branch casts them back.
 */
package oblanex.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

import ipc.AssetModuleService;
import ipc.AssetModuleServiceProxy;
import ipc.AssetModuleServiceStub;
import ipc.BaseProxy;
import ipc.ManagerServiceConnection;
import ipc.ParcelUtils;
import ipc.RemoteTask;
import ipc.ServiceConnectionManager;
import logging.Logger;

public final class ServiceConnectionTask extends RemoteTask
{
    /**
     * Holds a TaskCompletionSource in mode 0 and an IBinder in mode 1.
     */
    public final Object payload;
    public final int mode;
    /**
     * Holds an AssetPackExtractionService in mode 0 and a ManagerServiceConnection in mode 1.
     */
    public final Object target;
    
    public ServiceConnectionTask(final AssetPackExtractionService payload, final TaskCompletionSource cs, final TaskCompletionSource taskCompletionSource) {
        super(cs);
        this.mode = 0;
        this.payload = taskCompletionSource;
        this.target = payload;
    }
    
    /**
     * In this form no completion source is passed to the base class.
     */
    public ServiceConnectionTask(final ManagerServiceConnection payload, final IBinder binder) {
        super();
        this.mode = 1;
        this.payload = binder;
        this.target = payload;
    }
    
    @Override
    public final void execute() {
        switch (this.mode) {
            // Reached for mode 1, the only value other than 0 that the constructors set.
            default: {
                final ServiceConnectionManager manager = (ServiceConnectionManager)((ManagerServiceConnection)this.target).manager;
                final IBinder iBinder = (IBinder)this.payload;
                final int marker = AssetModuleServiceStub.marker;
                // Use the local implementation if present, otherwise wrap the binder in a proxy.
                AssetModuleService service;
                if (iBinder == null) {
                    service = null;
                }
                else {
                    final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
                    // A binder from the same process returns its local object, which is used
                    // directly with no parcel round trip.
                    if (queryLocalInterface instanceof AssetModuleService) {
                        service = (AssetModuleService)queryLocalInterface;
                    }
                    else {
                        service = new AssetModuleServiceProxy(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService", 0);
                    }
                }
                manager.service = service;
                final Logger logger = manager.logger;
                logger.log("linkToDeath");
                // linkToDeath lets the manager's death recipient hear when the remote process
                // dies. A failure is only logged, and setup continues.
                try {
                    ((BaseProxy)manager.service).binder.linkToDeath(manager.deathRecipient, 0);
                }
                catch (RemoteException ex) {
                    logger.logException(ex, "linkToDeath failed");
                }
                // Cleared before the queue is drained, so the tasks run below already see binding
                // as finished.
                manager.bindingInProgress = false;
                // Run the tasks that were waiting for the connection.
                final ArrayList pendingTasks = manager.pendingTasks;
                // The size is read once, and the tasks run in queue order on this thread: three
                // queued tasks run as 0, 1, 2 before clear() empties the list.
                final int size = pendingTasks.size();
                int index = 0;
                while (index < size) {
                    final Object task = pendingTasks.get(index);
                    index++;
                    ((Runnable)task).run();
                }
                manager.pendingTasks.clear();
                return;
            }
            case 0: {
                final AssetPackExtractionService service = (AssetPackExtractionService)this.target;
                try {
                    final AssetModuleService module = service.keepAliveManager.service;
                    final String packageName = service.packageName;
                    final Bundle commonBundle = AssetPackExtractionService.commonBundle();
                    // The callback is built with 1 and holds the caller's TaskCompletionSource,
                    // taken from payload.
                    final KeepAliveCallback remoteBinder = new KeepAliveCallback(service, (TaskCompletionSource)this.payload, 1);
                    final Parcel parcel = ((AssetModuleServiceProxy)module).obtainParcel();
                    parcel.writeString(packageName);
                    final int parcelMarker = ParcelUtils.marker;
                    // Only the common bundle is sent here, flagged as present by the 1, followed
                    // by the callback binder under transaction 10.
                    parcel.writeInt(1);
                    commonBundle.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(remoteBinder);
                    ((AssetModuleServiceProxy)module).transact(10, parcel);
                }
                catch (RemoteException ex2) {
                    // A failure is only logged; the TaskCompletionSource is not touched here.
                    AssetPackExtractionService.logger.logException(ex2, "keepAlive");
                }
                return;
            }
        }
    }
}
