/*
 * Each call unboxes the Integer as dirty bits and runs its branch unless the low two bits equal 2
 * and the composer is skipping; in that case it calls skipToGroupEnd instead. Kinds 0 and 1 each
 * wrap a new MainContentLambda of the next kind in composableLambda with a fixed key, so the chain
 * ends at the default branch. That branch reads the activity's state holders, remembers three
 * callbacks keyed on the activity instance and passes everything to MainScreen. Arrow cases do not
 * fall through, so exactly one branch runs per call.
 */
package app.ui.main;

import app.callbacks.ActionDispatcher;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.compose.layout.AppSurfaceKt;
import app.compose.layout.ColorSchemes;

import kotlin.jvm.functions.Function2;

import java.util.List;

import tv.zallador.player.droidTV.ui.MainActivity;

/**
 * Composable lambdas for the main screen: kind {@code 0} applies the theme around kind {@code 1},
 * kind {@code 1} draws a surface around kind {@code 2}, and any other kind renders
 * {@link ScreenComponentsKt#MainScreen} from the activity's state.
 */
public final class MainContentLambda implements Function2 {
    /**
     * Any value other than 0 or 1 selects the MainScreen branch.
     */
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
        Composer composer = (Composer) left;
        MainActivity mainActivity = activity;

        switch (kind) {
            case 0 -> {
                dirtyBits = (Integer) right;
                // Example: dirty bits 2 give false, so the branch may skip; 0, 1 or 3 give true,
                // so it always composes.
                z = (dirtyBits & 0x3) != 0x2;
                if (z || !composer.getSkipping()) {
                    // Passes null for the two middle parameters with default mask 0x6, whose bits
                    // 1 and 2 mark those parameters as left to their defaults.
                    MaterialThemeKt.MaterialTheme(
                            ColorSchemes.dark(),
                            null,
                            null,
                            (Function2) ComposableLambdaKt.composableLambda(composer, 768961505, true, new MainContentLambda(mainActivity, 1)),
                            composer,
                            0xC00, 0x6);
                } else {
                    composer.skipToGroupEnd();
                }
            }
            case 1 -> {
                dirtyBits = (Integer) right;
                z = (dirtyBits & 0x3) != 0x2;
                if (z || !composer.getSkipping()) {
                    // The surface color is read from LocalColorScheme through
                    // ColorSchemes.background on each composing pass, and the surface's content is
                    // the kind 2 lambda.
                    AppSurfaceKt.AppSurface(
                            SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                            null,
                            ColorSchemes.background((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())),
                            0L,
                            0.0F,
                            (Function2) ComposableLambdaKt.composableLambda(composer, -1634281924, true, new MainContentLambda(mainActivity, 2)),
                            composer,
                            0xC00006,
                            0x7A);
                } else {
                    composer.skipToGroupEnd();
                }
            }
            default -> {
                dirtyBits = (Integer) right;
                // Read before the skip check so the three remember blocks can compare against the
                // composer's empty marker.
                Object empty = Composer.Companion.getEmpty();
                z = (dirtyBits & 0x3) != 0x2;
                if (z || !composer.getSkipping()) {
                    String deviceId = mainActivity.getSavedDeviceId();
                    String sessionKey = mainActivity.getSessionKey();
                    String username = mainActivity.getUsername();
                    String expiration = (String) mainActivity.expiration.getValue();

                    String sysMessage = (String) mainActivity.sysMessage.getValue();
                    // The cast result is unboxed, so a null value in serviceExpired or loading
                    // throws NullPointerException.
                    boolean serviceExpired = (Boolean) mainActivity.serviceExpired.getValue();
                    List channels = (List) mainActivity.channels.getValue();
                    boolean loading = (Boolean) mainActivity.loading.getValue();
                    String errorMessage = (String) mainActivity.errorMessage.getValue();

                    // Each of the three blocks below builds a new callback when
                    // composer.changedInstance(mainActivity) is true or the value read back equals
                    // Composer.Empty, and then hands it to updateRememberedValue. Otherwise the value read back is reused.
                    boolean signOutChanged = composer.changedInstance(mainActivity);
                    // rememberedValue reads the composer's next stored slot, so the three blocks
                    // must keep this order; swapping them would hand each callback another block's
                    // stored object.
                    Object signOut = composer.rememberedValue();
                    if (signOutChanged || signOut == empty) {
                        signOut = new SignOutAction(mainActivity, 0);
                        composer.updateRememberedValue(signOut);
                    }

                    boolean taskChanged = composer.changedInstance(mainActivity);
                    Object taskAction = composer.rememberedValue();
                    if (taskChanged || taskAction == empty) {
                        // Same class as signOut but with kind 1, which launches
                        // MainActivityTasksCoroutine with third argument 1 and writes no log line.
                        taskAction = new SignOutAction(mainActivity, 1);
                        composer.updateRememberedValue(taskAction);
                    }

                    boolean dispatcherChanged = composer.changedInstance(mainActivity);
                    Object dispatcher = composer.rememberedValue();
                    if (dispatcherChanged || dispatcher == empty) {
                        dispatcher = new ActionDispatcher(mainActivity, 2);
                        composer.updateRememberedValue(dispatcher);
                    }

                    // selectedChannelIndex is passed as a boxed Integer, and the changed and
                    // default masks are both 0.
                    ScreenComponentsKt.MainScreen(
                            deviceId,
                            sessionKey,
                            username,
                            expiration,
                            sysMessage,
                            serviceExpired,
                            channels,
                            loading,
                            errorMessage,
                            (kotlin.jvm.functions.Function0) signOut,
                            (kotlin.jvm.functions.Function0) taskAction,
                            (kotlin.jvm.functions.Function1) dispatcher,
                            (Integer) mainActivity.selectedChannelIndex.getValue(),
                            composer,
                            0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
