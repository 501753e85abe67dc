/*
 * A callback bound to an activity that starts work on the activity's lifecycle scope. Kind 0 logs
 * a sign-out line and launches MainActivityTasksCoroutine with third argument 4, and every other
 * kind launches it with third argument 1. invoke returns Unit right after the launch, without
 * waiting for the coroutine.
 */
package app.ui.main;

import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

import tv.zallador.player.droidTV.ui.MainActivity;

public final class SignOutAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MainActivity activity;

    @Override
    public final Object invoke() {
        MainActivity mainActivity = activity;
        switch (kind) {
            case 0 -> {
                Log.d("MainActivity", "Signing out user");
                // The lifecycle scope cancels this coroutine when the activity's lifecycle is
                // destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityTasksCoroutine(mainActivity, null, 4));
            }
            default -> {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityTasksCoroutine(mainActivity, null, 1));
            }
        }
        return Unit.INSTANCE;
    }

    public SignOutAction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
