// Stand-in: callback binder of notifyModuleCompleted; the service's answer completes the caller's task
// with the module's status.
package oblanex.internal;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ModuleCompletedStub extends Binder {
    public final AssetPackExtractionService service;
    public final TaskCompletionSource completionSource;
    public final int sessionId;
    public final String moduleName;
    public final int status;

    public ModuleCompletedStub(AssetPackExtractionService service, TaskCompletionSource completionSource, int sessionId, String moduleName, int status) {
        this.service = service;
        this.completionSource = completionSource;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.status = status;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        completionSource.trySetResult(status);
        return true;
    }
}
