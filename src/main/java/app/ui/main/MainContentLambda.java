package app.ui.main;

import app.callbacks2.ActionDispatcher;
import app.compose.layout.ComposeSurface;

import app.compose.layout.q_2;
import app.compose.layout.t0_2;

import k0.s_2;

import x.n0_2;

import xe.p_2;

import java.util.List;

import tv.zallador.player.droidTV.ui.MainActivity;

/**
 * Composable lambdas for the main screen: kind {@code 0} applies the theme around kind {@code 1},
 * kind {@code 1} draws a surface around kind {@code 2}, and any other kind renders
 * {@link ScreenComponentsKt#LoginForm} from the activity's state.
 */
public final class MainContentLambda implements p_2 {
    public final int kind;
    public final MainActivity activity;

    public MainContentLambda(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        boolean z;
        int dirtyBits;
        s_2 composer = (s_2) left;
        MainActivity mainActivity = activity;

        // Kind 0 nests kind 1, and kind 1 nests kind 2. Every kind other than 0 and 1 takes the
        // default branch.
        switch (kind) {
            case 0 -> {
                dirtyBits = (Integer) right;
                MainActivity current = MainActivity.instance;
                // True unless the low two bits are exactly binary 10: 0x2 gives false, while 0x0,
                // 0x1 and 0x3 give true.
                z = (dirtyBits & 0x3) != 0x2;
                if (composer.O(dirtyBits & 0x1, z)) {
                    // The nested lambda gets the same activity, so the whole chain reads state
                    // from the instance given to the outermost lambda.
                    ComposeSurface.Scaffold(
                            q_2.c(),
                            null,
                            null,
                            s0.k_2.c(768961505, new MainContentLambda(mainActivity, 1), composer),
                            composer,
                            0xC00);
                } else {
                    composer.R();
                }
            }
            case 1 -> {
                dirtyBits = (Integer) right;
                MainActivity current = MainActivity.instance;
                z = (dirtyBits & 0x3) != 0x2;
                if (composer.O(dirtyBits & 0x1, z)) {
                    t0_2.a(
                            n0_2.b,
                            null,
                            ((h0.p_2) composer.j(q_2.a)).n,
                            0L,
                            0.0F,
                            s0.k_2.c(-1634281924, new MainContentLambda(mainActivity, 2), composer),
                            composer,
                            0xC00006,
                            0x7A);
                } else {
                    composer.R();
                }
            }
            default -> {
                dirtyBits = (Integer) right;
                MainActivity current = MainActivity.instance;
                k0.h_2 empty = k0.m_2.a;
                z = (dirtyBits & 0x3) != 0x2;
                if (composer.O(dirtyBits & 0x1, z)) {
                    String deviceId = mainActivity.getDeviceId();
                    String sessionKey = mainActivity.getSessionKey();
                    String username = mainActivity.getUsername();
                    String expiration = (String) mainActivity.expiration.getValue();

                    String sysMessage = (String) mainActivity.sysMessage.getValue();
                    // Boolean state values are unboxed, so a null value throws here.
                    // selectedChannelIndex is only cast, so a null from it passes through.
                    boolean serviceExpired = (Boolean) mainActivity.serviceExpired.getValue();
                    List channels = (List) mainActivity.channels.getValue();
                    boolean loading = (Boolean) mainActivity.loading.getValue();
                    String errorMessage = (String) mainActivity.errorMessage.getValue();

                    // Each of the three blocks below builds a new callback when
                    // composer.h(mainActivity) is true or the value read back equals k0.m_2.a, and
                    // then hands it to h0. Otherwise the value read back is reused.
                    boolean signOutChanged = composer.h(mainActivity);
                    Object signOut = composer.L();
                    if (signOutChanged || signOut == empty) {
                        signOut = new SignOutAction(mainActivity, 0);
                        composer.h0(signOut);
                    }

                    boolean taskChanged = composer.h(mainActivity);
                    Object taskAction = composer.L();
                    if (taskChanged || taskAction == empty) {
                        // Same class as the sign-out callback; only kind 1 sets it apart and
                        // selects a different task.
                        taskAction = new SignOutAction(mainActivity, 1);
                        composer.h0(taskAction);
                    }

                    boolean dispatcherChanged = composer.h(mainActivity);
                    Object dispatcher = composer.L();
                    if (dispatcherChanged || dispatcher == empty) {
                        dispatcher = new ActionDispatcher(mainActivity, 2);
                        composer.h0(dispatcher);
                    }

                    // The casts expect the values read back to be the objects built above. A value
                    // of any other type throws ClassCastException.
                    ScreenComponentsKt.LoginForm(
                            deviceId,
                            sessionKey,
                            username,
                            expiration,
                            sysMessage,
                            serviceExpired,
                            channels,
                            loading,
                            errorMessage,
                            (xe.a_2) signOut,
                            (xe.a_2) taskAction,
                            (xe.l_2) dispatcher,
                            (Integer) mainActivity.selectedChannelIndex.getValue(),
                            composer,
                            0);
                } else {
                    composer.R();
                }
            }
        }
        return je.q_2.a;
    }
}
