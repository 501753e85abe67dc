// Stand-in: no class behind this name can be had; only the members its callers use.
package callbacks;

/** Told of a result or of a failure. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
