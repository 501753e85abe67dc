/*
 * A continuation frame that stores the resumed value and then re-enters the owner's resume,
 * passing itself as the state.
 */
package app.player.task;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import results.ResultHolder;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ResultHolder resultHolder;
    public final PlayerOwner owner;

    public SuspendContinuation(PlayerOwner playerOwner, ContinuationImpl continuationFrame) {
        super(continuationFrame);
        this.owner = playerOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the label's lower bits before control returns to
        // resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
