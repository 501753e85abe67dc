// Stand-in: no class behind this name can be had; only the members its callers use.
package resources;

/** A monitor and a count of acquisitions. */
public class LockHolder {
    public final Object monitor = new Object();
    public int acquired;

    public void acquire() {
        acquired++;
    }
}
