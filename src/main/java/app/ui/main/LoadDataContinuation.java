/*
 * Resumes MainActivity.loadLiveChannels. invokeSuspend stores the value it is resumed with in
 * result, sets the sign bit of state, and calls loadLiveChannels again with this object as its
 * continuation.
 */
package app.ui.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import tv.zallador.player.droidTV.ui.MainActivity;

/** Continuation for [MainActivity.loadLiveChannels], saving [username] across suspension points. */
public final class LoadDataContinuation extends ContinuationImpl {
    public String username;
    public Object result;
    public final MainActivity activity;
    public int state;

    public LoadDataContinuation(MainActivity mainActivity , ContinuationImpl completion) {
        super(completion);
        activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The low bits are kept: state 1 becomes 0x80000001.
        state |= Integer.MIN_VALUE;
        return MainActivity.loadLiveChannels(activity, this);
    }
}
