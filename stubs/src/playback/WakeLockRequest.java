// Stand-in: no class behind this name can be had; only the members its callers use.
package playback;

/** A wake-lock release request and the dispatcher that holds the lock. */
public class WakeLockRequest {
    public Object dispatcher;

    public WakeLockRequest(Object dispatcher) {
        this.dispatcher = dispatcher;
    }
}
