/*
 * Posts itself on a Handler and, when run, has the front end register its next trigger.
 */
package channel;

import android.os.Handler;
import android.os.Looper;

/** Runs the front end's next trigger registration after a delay. */
public class DelayedTask implements Runnable {
    public final MeasurementFrontend frontend;
    public final MeasurementService service;
    public final int kind;
    /**
     * Holds -1 until schedule is first called.
     */
    public long lastDelayMs = -1;

    public DelayedTask(MeasurementFrontend frontend, MeasurementService service, int kind) {
        this.frontend = frontend;
        this.service = service;
        this.kind = kind;
    }

    public void schedule(long delayMs) {
        lastDelayMs = delayMs;
        // Falls back to the main looper on threads without one; the task then runs on the main
        // thread.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).postDelayed(this, delayMs);
    }

    @Override
    public void run() {
        frontend.registerNextTrigger();
    }
}
