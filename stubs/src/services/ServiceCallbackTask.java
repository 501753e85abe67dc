// Stand-in: no class behind this name can be had; only the members its callers use.
package services;

/** Tells the callback about the holder, on whatever thread runs it. */
public final class ServiceCallbackTask implements Runnable {
    public final ResultCallback callback;
    public final ServiceHolder holder;

    public ServiceCallbackTask(ResultCallback callback, ServiceHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public void run() {
        callback.onResult(holder);
    }
}
