// Stand-in: callback binder of the keepAlive request; the service's answer completes the caller's task.
package oblanex.internal;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class KeepAliveCallback extends Binder {
    public final AssetPackExtractionService service;
    public final TaskCompletionSource completionSource;
    public final int kind;

    public KeepAliveCallback(AssetPackExtractionService service, TaskCompletionSource completionSource, int kind) {
        this.service = service;
        this.completionSource = completionSource;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        completionSource.trySetResult(null);
        return true;
    }
}
