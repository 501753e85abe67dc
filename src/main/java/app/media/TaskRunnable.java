/*
 * Packages a start request as a Runnable for an executor or handler. When run, it takes the
 * processor from the launcher holder's first slot and starts the token's work there.
 */
package app.media;

import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;

/**
 * Kind 5: starts the token's work on the processor held by a work-launching TypedHolder (kind 20).
 * The extras holder carries nothing the processor reads, so the work starts without runtime extras.
 */
public final class TaskRunnable implements Runnable {
    public final TypedHolder launcher;
    public final StartStopToken token;
    public final TypedHolder extras;
    public final int kind;

    public TaskRunnable(final TypedHolder launcher, final StartStopToken token, final TypedHolder extras, final int kind) {
        this.launcher = launcher;
        this.token = token;
        this.extras = extras;
        this.kind = kind;
    }

    /**
     * A launcher holding anything but a Processor makes the cast throw ClassCastException.
     */
    @Override
    public void run() {
        ((Processor) this.launcher.first).startWork(this.token, null);
    }
}
