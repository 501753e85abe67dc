// Stand-in: no class behind this name can be had; only the members its callers use.
package services;

/** Told the service holder once its result is ready. */
public interface ResultCallback {
    void onResult(ServiceHolder holder);
}
