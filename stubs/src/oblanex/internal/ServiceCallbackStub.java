// Stand-in: callback binder given to the asset module service; its answer completes the caller's task
// (kind 1 with the chunk's file descriptor, kinds 2 and 3 with null).
package oblanex.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceCallbackStub extends Binder {
    public final AssetPackExtractionService service;
    public final TaskCompletionSource completionSource;
    public final int kind;

    public ServiceCallbackStub(AssetPackExtractionService service, TaskCompletionSource completionSource, int kind) {
        this.service = service;
        this.completionSource = completionSource;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        Bundle answer = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        completionSource.trySetResult(kind == 1 && answer != null ? answer.getParcelable("chunk_file_descriptor") : null);
        return true;
    }
}
