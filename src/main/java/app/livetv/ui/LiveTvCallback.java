/*
 * Turns LiveTvActivity events into one Function1 class. invoke switches on kind: it casts the
 * argument to Channel for kind 0 and to Number for any other kind, then returns Unit.
 */
package app.livetv.ui;

import android.util.Log;

import app.api.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tv.zallador.player.droidTV.ui.liveTv.LiveTvActivity;

/**
 * The live screen's callbacks into LiveTvActivity, chosen by kind. Kind 0 receives the channel that
 * started playing; kind 1 receives the new channel index and keeps it in the activity, so Back
 * passes it on to MainActivity.
 */
public final class LiveTvCallback implements Function1 {
    public final LiveTvActivity activity;
    public final int kind;

    public LiveTvCallback(LiveTvActivity liveTvActivity, int i) {
        this.activity = liveTvActivity;
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every kind except 0 treats the argument as a Number; for example an Integer 3 sets the
        // activity's index to 3.
        if (this.kind == 0) {
            Log.d("LiveTvActivity", "Channel selected: " + ((Channel) obj).title);
        } else {
            this.activity.setCurrentChannelIndex(((Number) obj).intValue());
        }
        return Unit.INSTANCE;
    }
}
