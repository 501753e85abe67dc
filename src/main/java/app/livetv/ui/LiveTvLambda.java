package app.livetv.ui;

import actions.ChannelClickLambda;

import androidx.lifecycle.p0_2;

import app.ui.main.ScreenComponentsKt;

import content.LiveTvContentKt;

import app.compose.layout.a0_2;
import app.compose.layout.t0_2;

import app.result.Unit;

import k0.h_2;
import k0.m_2;
import k0.s_2;

import s0.k_2;

import tv.zallador.player.droidTV.ui.liveTv.LiveTvActivity;

import java.util.List;

import x.n0_2;

import xe.Function0;
import xe.Function1;
import xe.Function2;

/**
 * One Function2 class serves three composable bodies, chosen by kind. Kind 0 builds and nests a
 * kind 1 instance. Kind 1 nests a kind 2 instance. Any other kind draws the live TV screen. All
 * three share the same activity.
 */
public final class LiveTvLambda implements Function2 {
    public final int kind;
    public final LiveTvActivity activity;

    public LiveTvLambda(LiveTvActivity liveTvActivity, int i) {
        this.kind = i;
        this.activity = liveTvActivity;
    }

    @Override // xe.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        LiveTvActivity liveTvActivity = this.activity;
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                int intValue = (Integer) obj2;
                // The same flag test guards all three kinds. On the else path R is called and
                // nothing else is emitted.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    a0_2.b(h0.q_2.c(), null, null, k_2.c(641013021, new LiveTvLambda(liveTvActivity, 1), composer), composer, 3072);
                } else {
                    composer.R();
                }
                return unit;
            case 1:
                s_2 composer2 = (s_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    t0_2.a(n0_2.b, null, ((h0.p_2) composer2.j(h0.q_2.a)).n, 0L, 0.0f, k_2.c(-1384959006, new LiveTvLambda(liveTvActivity, 2), composer2), composer2, 12582918, 122);
                } else {
                    composer2.R();
                }
                return unit;
            default:
                s_2 composer3 = (s_2) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.O(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // An expired service replaces the whole channel screen with EmptyState, and no
                    // callbacks are remembered on that path.
                    if ((Boolean) liveTvActivity.isServiceExpired.getValue()) {
                        composer3.W(-1857803974);
                        ScreenComponentsKt.EmptyState(0, composer3);
                        composer3.p(false);
                    } else {
                        // Each branch opens with its own W key and closes with p(false). Keep
                        // every W paired with one p(false) in the same branch.
                        composer3.W(-1857741385);
                        List list = liveTvActivity.liveChannels;
                        // Each callback is remembered and recreated only when the activity changes
                        boolean changed = composer3.h(liveTvActivity);
                        Object onChannelSelected = composer3.L();
                        h_2 empty = m_2.a;
                        if (changed || onChannelSelected == empty) {
                            onChannelSelected = new LiveTvCallback(liveTvActivity, 0);
                            composer3.h0(onChannelSelected);
                        }
                        Function1 channelSelectedCallback = (Function1) onChannelSelected;
                        boolean changed2 = composer3.h(liveTvActivity);
                        Object onIndexChanged = composer3.L();
                        if (changed2 || onIndexChanged == empty) {
                            onIndexChanged = new LiveTvCallback(liveTvActivity, 1);
                            composer3.h0(onIndexChanged);
                        }
                        Function1 indexChangedCallback = (Function1) onIndexChanged;
                        int selectedIndex = ((Number) liveTvActivity.selectedChannelIndex.getValue()).intValue();
                        boolean autoPlay = (Boolean) liveTvActivity.autoPlay.getValue();
                        // The four callbacks are read from successive L() slots in a fixed order:
                        // channel selected, index changed, left, right. Reordering or adding a
                        // read shifts which stored object each one receives.
                        boolean changed3 = composer3.h(liveTvActivity);
                        Object onLeft = composer3.L();
                        if (changed3 || onLeft == empty) {
                            onLeft = new ChannelClickLambda(liveTvActivity, 15);
                            composer3.h0(onLeft);
                        }
                        Function0 leftCallback = (Function0) onLeft;
                        boolean changed4 = composer3.h(liveTvActivity);
                        Object onRight = composer3.L();
                        if (changed4 || onRight == empty) {
                            onRight = new p0_2(liveTvActivity, 5);
                            composer3.h0(onRight);
                        }
                        LiveTvContentKt.LiveTvContent(list, channelSelectedCallback, indexChangedCallback, selectedIndex, autoPlay, leftCallback, (Function0) onRight, composer3, 0);
                        composer3.p(false);
                    }
                } else {
                    composer3.R();
                }
                return unit;
        }
    }
}
