/*
 * Sends one chunk-related request for an asset pack slice to the remote asset module service over
 * Binder. execute() chooses the request from mode. Mode 0 sends transaction 6, and if the call
 * throws it only logs under "notifyChunkTransferred". Any other mode sends transaction 11, and on
 * failure it logs the module, slice, chunk and session and also fails completionSource. Both
 * branches build the same parcel from the extraction service's connection and package name, and
 * hand completionSource to a ServiceCallbackStub that the remote side receives as a binder.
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

public final class ChunkTransferTask extends RemoteTask
{
    public final AssetPackExtractionService service;
    public final String sliceId;
    public final String moduleName;
    /**
     * Picks the branch in execute(): 0 takes one path and every other value takes the second; no
     * other value is treated specially.
     */
    public final int mode;
    public final int sessionId;
    public final int chunkNumber;
    /**
     * Result sink given to the callback stub; it is separate from the source passed to the
     * RemoteTask base constructor.
     */
    public final TaskCompletionSource completionSource;
    
    public ChunkTransferTask(final AssetPackExtractionService service, final TaskCompletionSource cs, final int sessionId, final String moduleName, final String sliceId, final int chunkNumber, final TaskCompletionSource completionSource, final int mode) {
        super(cs);
        this.mode = mode;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.completionSource = completionSource;
        this.service = service;
    }
    
    @Override
    public final void execute() {
        switch (this.mode) {
            case 0: {
                try {
                    // Read when the task runs, so the request uses whatever connection
                    // serviceManager holds at that moment rather than at construction.
                    final AssetModuleService module = this.service.serviceManager.service;
                    final String packageName = this.service.packageName;
                    final Bundle bundle = new Bundle();
                    bundle.putInt("session_id", this.sessionId);
                    bundle.putString("module_name", this.moduleName);
                    bundle.putString("slice_id", this.sliceId);
                    bundle.putInt("chunk_number", this.chunkNumber);
                    final Bundle commonBundle = AssetPackExtractionService.commonBundle();
                    final ServiceCallbackStub remoteBinder = new ServiceCallbackStub(this.service, this.completionSource, 2);
                    final BaseProxy proxy = (AssetModuleServiceProxy)module;
                    final Parcel parcel = proxy.obtainParcel();
                    parcel.writeString(packageName);
                    final int marker = ParcelUtils.marker;
                    // Each 1 marks the following Bundle as present, as AIDL-style parcels expect.
                    // The write order (package name, request bundle, common bundle, callback
                    // binder) must match what the receiving side reads.
                    parcel.writeInt(1);
                    bundle.writeToParcel(parcel, 0);
                    parcel.writeInt(1);
                    commonBundle.writeToParcel(parcel, 0);
                    // The remote side can call back through this binder, which holds
                    // completionSource.
                    parcel.writeStrongBinder(remoteBinder);
                    proxy.transact(6, parcel);
                }
                catch (RemoteException ex) {
                    // Only logged: on failure this branch leaves completionSource untouched.
                    AssetPackExtractionService.logger.logException(ex, "notifyChunkTransferred");
                }
                return;
            }
            default: {
                try {
                    final AssetModuleService module = this.service.serviceManager.service;
                    final String packageName = this.service.packageName;
                    final Bundle bundle = new Bundle();
                    bundle.putInt("session_id", this.sessionId);
                    bundle.putString("module_name", this.moduleName);
                    bundle.putString("slice_id", this.sliceId);
                    bundle.putInt("chunk_number", this.chunkNumber);
                    final Bundle commonBundle = AssetPackExtractionService.commonBundle();
                    // Same request as mode 0, except that the stub is built with 1 instead of 2
                    // and the transaction code is 11.
                    final ServiceCallbackStub remoteBinder = new ServiceCallbackStub(this.service, this.completionSource, 1);
                    final BaseProxy proxy = (AssetModuleServiceProxy)module;
                    final Parcel parcel = proxy.obtainParcel();
                    parcel.writeString(packageName);
                    final int marker = ParcelUtils.marker;
                    parcel.writeInt(1);
                    bundle.writeToParcel(parcel, 0);
                    parcel.writeInt(1);
                    commonBundle.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(remoteBinder);
                    proxy.transact(11, parcel);
                }
                catch (RemoteException t) {
                    // Unlike mode 0, a failure here reaches the waiting caller: the source is
                    // failed with the RemoteException wrapped in a RuntimeException.
                    AssetPackExtractionService.logger.logFormat("getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[] { this.moduleName, this.sliceId, this.chunkNumber, this.sessionId });
                    this.completionSource.trySetException(new RuntimeException(t));
                }
                return;
            }
        }
    }
}
