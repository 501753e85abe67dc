package app.livetv.ui;

import content.LiveTvContentKt;

import app.result.Unit;

import java.util.List;

import k0.s_2;
import k0.t_2;

import xe.Function0;
import xe.Function1;
import xe.Function2;

/**
 * Holds the arguments of one LiveTvContent call so the same call can be made again from a
 * Function2.
 */
public final class LiveTvListContent implements Function2 {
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

    @Override // xe.Function2
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        // The incoming integer is only null-checked. The changed flags passed on are always
        // computed from 1.
        int changedFlags = t_2.w(1);
        LiveTvContentKt.LiveTvContent(this.channels, this.onChannelSelected, this.onIndexChanged, this.selectedIndex, this.autoPlay, this.onLeft, this.onRight, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
