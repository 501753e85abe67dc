/*
 * Restart lambda for two composables that take a boolean between object arguments: kind 0 calls
 * ChannelScreens.channelBadge with a Channel and a Function0, and other kinds call
 * StartupScreens.screen with two Strings. The first and second fields are cast per kind, so their
 * types must match the kind given to the constructor.
 */
package app.actions;

import app.api.model.Channel;

import kotlin.Unit;

import app.startup.ui.StartupScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableThunk implements Function2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    public ComposableThunk(Object obj, boolean z, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Channel channel = (Channel) first;
                Function0 function0 = (Function0) second;
                obj2.getClass();
                // Unlike ComposableInvoker, both branches build the changed value from the
                // constant 1 rather than from stored flags.
                ChannelScreens.channelBadge(channel, flag, function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                String str = (String) first;
                String str2 = (String) second;
                obj2.getClass();
                StartupScreens.screen(str, flag, str2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
