package app.ui.main;

import android.content.Intent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import tv.zallador.player.droidTV.ui.MainActivity;

/**
 * Continuation subclass for [MainActivity.loadIntentData], capturing the [intent] state during
 * intermediate suspension points so it can be restored when the coroutine resumes.
 */
public final class LoadUserContinuation extends ContinuationImpl {
    public Intent intent;
    public Object result;
    public MainActivity mainActivity;
    public final MainActivity activity;
    /**
     * The top bit is set on each resume while the lower bits keep their value, so step 1 reads as
     * 0x80000001.
     */
    public int state;

    /**
     * activity holds the receiver passed in; intent and mainActivity start out null.
     */
    public LoadUserContinuation(MainActivity mainActivity , ContinuationImpl completion) {
        super(completion);
        activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= Integer.MIN_VALUE;
        // Passes this object back to loadIntentData, so fields saved before suspending are there
        // on resume.
        return MainActivity.loadIntentData(activity, this);
    }
}
