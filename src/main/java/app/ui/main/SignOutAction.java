package app.ui.main;

import android.util.Log;

import androidx.lifecycle.o0_2;

import hf.f0_2;

import app.result.q_2;

import tv.zallador.player.droidTV.ui.MainActivity;

/**
 * No-argument callback bound to one activity. Kind 0 logs and then starts the task with selector
 * 4; any other kind starts the task with selector 1.
 */
public final class SignOutAction implements xe.a_2 {
    public final int kind;
    public final MainActivity activity;

    @Override
    public final Object invoke() {
        MainActivity mainActivity = activity;
        switch (kind) {
            case 0 -> {
                MainActivity current = MainActivity.instance;
                Log.d("MainActivity", "Signing out user");
                // Only this branch logs. The default branch differs only in passing selector 1.
                f0_2.y(o0_2.g(mainActivity), null, null, new MainActivityTasksCoroutine(mainActivity, null, 4), 3);
            }
            default -> {
                MainActivity current = MainActivity.instance;
                f0_2.y(o0_2.g(mainActivity), null, null, new MainActivityTasksCoroutine(mainActivity, null, 1), 3);
            }
        }
        return q_2.a;
    }

    public SignOutAction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
