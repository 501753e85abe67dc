/*
 * Restart lambda that re-invokes one of two ChannelScreens composables with the arguments it
 * captured, chosen by kind: 0 calls channelList, and any other value calls titleBar. The three
 * Object fields change type by kind, so the casts in invoke must match what the constructor
 * received for that kind. The second invoke argument is only null-checked, and the stored flags,
 * not that argument, feed the re-call.
 */
package app.actions;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ComposableInvoker implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Modifier modifier;
    public final int flags;

    public ComposableInvoker(Object obj, Object obj2, Object obj3, Modifier modifierState, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.modifier = modifierState;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                List list = (List) first;
                Function1 function1 = (Function1) second;
                Integer num = (Integer) third;
                obj2.getClass();
                // The lowest bit of the stored flags is set before updateChangedFlags, so a
                // capture made with flags 0 is re-called from an input of 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ChannelScreens.channelList(list, function1, num, modifier, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                String str = (String) first;
                String str2 = (String) second;
                Function0 function0 = (Function0) third;
                obj2.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ChannelScreens.titleBar(str, str2, function0, modifier, (Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
