/*
 * Sends a module-completed notice for one session and module to the remote asset module service as
 * transaction 7. The parcel carries the package name, a bundle with session_id and module_name,
 * the common bundle and a ModuleCompletedStub binder. The status is not written into the parcel;
 * it goes only to the stub, together with the session, the module and completionSource. A
 * RemoteException is logged and nothing more, so this code never fails completionSource.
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

public final class ModuleCompletedTask extends RemoteTask
{
    public final AssetPackExtractionService service;
    public final String moduleName;
    public final int sessionId;
    public final TaskCompletionSource completionSource;
    public final int status;
    
    public ModuleCompletedTask(final AssetPackExtractionService service, final TaskCompletionSource cs, final int sessionId, final String moduleName, final TaskCompletionSource completionSource, final int status) {
        super(cs);
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.completionSource = completionSource;
        this.status = status;
        this.service = service;
    }
    
    @Override
    public final void execute() {
        final AssetPackExtractionService service = this.service;
        try {
            // Read when the task runs, so the request uses whatever connection serviceManager
            // holds then.
            final AssetModuleService module = service.serviceManager.service;
            final String packageName = service.packageName;
            final int sessionId = this.sessionId;
            final String moduleName = this.moduleName;
            final Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            final Bundle commonBundle = AssetPackExtractionService.commonBundle();
            final ModuleCompletedStub remoteBinder = new ModuleCompletedStub(service, this.completionSource, this.sessionId, this.moduleName, this.status);
            final BaseProxy proxy = (AssetModuleServiceProxy)module;
            final Parcel parcel = proxy.obtainParcel();
            parcel.writeString(packageName);
            final int marker = ParcelUtils.marker;
            // Each 1 marks the following Bundle as non-null. The write order must match the reader
            // on the other side.
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            parcel.writeInt(1);
            commonBundle.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(remoteBinder);
            proxy.transact(7, parcel);
        }
        catch (RemoteException ex) {
            AssetPackExtractionService.logger.logException(ex, "notifyModuleCompleted");
        }
    }
}
