/*
 * Captures the arguments of one LiveTvContent call and, each time it is invoked with a Composer,
 * calls LiveTvContent again with exactly those values.
 */
package app.livetv.ui;

import content.LiveTvContentKt;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LiveTvListContent implements Function2 {
    /**
     * The fields are fixed at construction, so every invocation renders the same list object and
     * callbacks.
     */
    public final List channels;
    public final Function1 onChannelSelected;
    public final Function1 onIndexChanged;
    public final int selectedIndex;
    public final boolean autoPlay;
    public final Function0 onLeft;
    public final Function0 onRight;

    public LiveTvListContent(List list, Function1 function1, Function1 function12, int i, boolean z, Function0 function0, Function0 function02, int i2) {
        this.channels = list;
        this.onChannelSelected = function1;
        this.onIndexChanged = function12;
        this.selectedIndex = i;
        this.autoPlay = z;
        this.onLeft = function0;
        this.onRight = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming int is only unboxed; the flags passed on are computed by
        // updateChangedFlags(1) instead.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LiveTvContentKt.LiveTvContent(this.channels, this.onChannelSelected, this.onIndexChanged, this.selectedIndex, this.autoPlay, this.onLeft, this.onRight, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
