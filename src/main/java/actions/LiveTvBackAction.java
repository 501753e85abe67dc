/*
 * Wraps LiveTvActivity in a Kotlin no-argument function whose invoke performs a back press through
 * the activity's OnBackPressedDispatcher. Whatever back callbacks the activity registered then run
 * exactly as they would for the Back key.
 */
package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tv.zallador.player.droidTV.ui.liveTv.LiveTvActivity;

/**
 * A no-argument action on LiveTvActivity, chosen by kind. Kind 15 (the live screen's left/right
 * keys) leaves the live screen the way Back does, through the activity's back callback, which
 * returns the current channel index to MainActivity. Kind 15 is the only kind used.
 */
public final class LiveTvBackAction implements Function0 {
    public final LiveTvActivity activity;
    public final int kind;

    public LiveTvBackAction(LiveTvActivity liveTvActivity, int i) {
        this.activity = liveTvActivity;
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // This goes through the dispatcher, not finish(). Enabled callbacks are offered the press
        // newest first, and the activity's default back handling runs only when none of them takes
        // it.
        this.activity.getOnBackPressedDispatcher().onBackPressed();
        // Returned so Kotlin callers of the raw Function0 get the Unit they expect.
        return Unit.INSTANCE;
    }
}
