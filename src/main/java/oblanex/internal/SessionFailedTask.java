/*
 * Reports a failed session to the remote asset module service as transaction 9. The request bundle
 * holds only session_id. The parcel adds the package name, the common bundle and a
 * ServiceCallbackStub built with 3 that holds completionSource. A RemoteException is logged under
 * "notifySessionFailed", and completionSource is left as it is.
 */
package oblanex.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import ipc.AssetModuleService;
import ipc.AssetModuleServiceProxy;
import ipc.BaseProxy;
import ipc.ParcelUtils;
import ipc.RemoteTask;

public final class SessionFailedTask extends RemoteTask
{
    public final AssetPackExtractionService service;
    public final int sessionId;
    public final TaskCompletionSource completionSource;
    
    public SessionFailedTask(final AssetPackExtractionService service, final TaskCompletionSource cs, final int sessionId, final TaskCompletionSource completionSource) {
        super(cs);
        this.sessionId = sessionId;
        this.completionSource = completionSource;
        this.service = service;
    }
    
    @Override
    public final void execute() {
        final AssetPackExtractionService service = this.service;
        try {
            // The connection is read from serviceManager when the task runs, not captured at
            // construction.
            final AssetModuleService module = service.serviceManager.service;
            final String packageName = service.packageName;
            final int sessionId = this.sessionId;
            final Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            final Bundle commonBundle = AssetPackExtractionService.commonBundle();
            final ServiceCallbackStub remoteBinder = new ServiceCallbackStub(service, this.completionSource, 3);
            final BaseProxy proxy = (AssetModuleServiceProxy)module;
            final Parcel parcel = proxy.obtainParcel();
            parcel.writeString(packageName);
            final int marker = ParcelUtils.marker;
            // Each 1 flags the next Bundle as present. Package name, session bundle, common bundle
            // and binder must stay in this order to match the reader.
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            parcel.writeInt(1);
            commonBundle.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(remoteBinder);
            proxy.transact(9, parcel);
        }
        catch (RemoteException ex) {
            AssetPackExtractionService.logger.logException(ex, "notifySessionFailed");
        }
    }
}
