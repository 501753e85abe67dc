/*
 * Registers queued trigger URIs one at a time. registerNextTrigger counts every call but takes the
 * queue's head only when no registration is under way; until registeringTrigger is cleared, later
 * calls only count.
 */
package channel;

import java.util.ArrayList;
import java.util.List;

/** The measurement front end's trigger URI registration state. */
public class MeasurementFrontend {
    public final Object service;
    public boolean registeringTrigger;
    public boolean backgroundRestricted;
    /** Seconds before the next retry; doubles after each scheduled retry. */
    public int retryDelay = 1;
    public DelayedTask retryTask;
    private final List<TriggerUri> pending = new ArrayList<>();
    public int nextTriggerRequests;

    public MeasurementFrontend(MeasurementService service) {
        this.service = service;
    }

    /** The calls here run on the service's worker; nothing else is checked. */
    public void checkOnWorker() {
    }

    public List<TriggerUri> pendingTriggerUris() {
        // Returns the live list, so callers fill the queue through it.
        return pending;
    }

    /** Registers the next pending trigger URI, if any. */
    public void registerNextTrigger() {
        nextTriggerRequests++;
        if (!registeringTrigger && !pending.isEmpty()) {
            registeringTrigger = true;
            // Taken from the front, so URIs go in insertion order; e.g. [u1, u2] leaves [u2].
            pending.remove(0);
        }
    }
}
