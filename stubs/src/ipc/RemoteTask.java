// Stand-in: a queued call to a remote service; run() calls execute() and fails the task's completion source when it throws.
package ipc;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class RemoteTask implements Runnable {
    private final TaskCompletionSource completionSource;

    public RemoteTask() {
        this.completionSource = null;
    }

    public RemoteTask(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (completionSource != null) {
                completionSource.trySetException(e);
            }
        }
    }
}
