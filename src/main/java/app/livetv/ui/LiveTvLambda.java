/*
 * Builds the live-TV screen as three nested composable stages chosen by kind. Kind 0 applies a
 * MaterialTheme with the ColorSchemes.dark() scheme and uses a kind 1 lambda as its content. Kind
 * 1 draws a full-size AppSurface and uses a kind 2 lambda as its content. Kind 2, and any other
 * kind, shows EmptyState when the activity reports an expired service; otherwise it shows
 * LiveTvContent fed with the activity's channels, index, auto-play flag and four remembered
 * callbacks. All stages share the one activity passed in.
 */
package app.livetv.ui;

import actions.LiveTvBackAction;

import app.adapters.SwitchedAction;

import app.ui.main.ScreenComponentsKt;

import content.LiveTvContentKt;

import androidx.compose.material3.MaterialThemeKt;
import app.compose.layout.AppSurfaceKt;
import app.compose.layout.ColorSchemes;

import kotlin.Unit;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import tv.zallador.player.droidTV.ui.liveTv.LiveTvActivity;

import java.util.List;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LiveTvLambda implements Function2 {
    /**
     * Chooses the stage; each stage creates the next one with the same activity.
     */
    public final int kind;
    public final LiveTvActivity activity;

    public LiveTvLambda(LiveTvActivity liveTvActivity, int i) {
        this.kind = i;
        this.activity = liveTvActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        LiveTvActivity liveTvActivity = this.activity;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument is the Compose changed-flags int tested by the skip guard
                // below.
                int intValue = (Integer) obj2;
                // The same flag test guards all three kinds. On the else path skipToGroupEnd is called and
                // nothing else is emitted.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The theme's content is a kind 1 stage for the same activity, wrapped with
                    // rememberComposableLambda.
                    MaterialThemeKt.MaterialTheme(ColorSchemes.dark(), null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(641013021, true, new LiveTvLambda(liveTvActivity, 1), composer, 54), composer, 3072, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    // The surface fills the available size. Its color is ColorSchemes.background
                    // applied to the scheme read from LocalColorScheme, which under kind 0 is the
                    // dark scheme that theme provides.
                    AppSurfaceKt.AppSurface(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), null, ColorSchemes.background((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme())), 0L, 0.0f, (Function2) ComposableLambdaKt.rememberComposableLambda(-1384959006, true, new LiveTvLambda(liveTvActivity, 2), composer2, 54), composer2, 12582918, 122);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Handles kind 2 and every other kind value.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    // Checked on each composition that gets past the skip guard; an expired
                    // service shows only EmptyState.
                    if (liveTvActivity.isServiceExpired()) {
                        composer3.startReplaceGroup(-1857803974);
                        ScreenComponentsKt.EmptyState(composer3, 0);
                        composer3.endReplaceGroup();
                    } else {
                        // Each branch opens with its own startReplaceGroup key and closes with endReplaceGroup. Keep
                        // every start paired with one end in the same branch.
                        composer3.startReplaceGroup(-1857741385);
                        // The channel list is fetched on each pass and passed straight through; it
                        // is not remembered.
                        List list = liveTvActivity.getLiveChannels();
                        // Each callback is remembered and recreated only when the activity changes
                        boolean changed = composer3.changed(liveTvActivity);
                        Object onChannelSelected = composer3.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // The Empty marker means the slot has never been filled, which is the case
                        // on the first composition.
                        if (changed || onChannelSelected == empty) {
                            onChannelSelected = new LiveTvCallback(liveTvActivity, 0);
                            composer3.updateRememberedValue(onChannelSelected);
                        }
                        Function1 channelSelectedCallback = (Function1) onChannelSelected;
                        boolean changed2 = composer3.changed(liveTvActivity);
                        Object onIndexChanged = composer3.rememberedValue();
                        if (changed2 || onIndexChanged == empty) {
                            onIndexChanged = new LiveTvCallback(liveTvActivity, 1);
                            composer3.updateRememberedValue(onIndexChanged);
                        }
                        Function1 indexChangedCallback = (Function1) onIndexChanged;
                        // The index and auto-play flag are read from the activity on each pass and
                        // are not remembered.
                        int selectedIndex = liveTvActivity.getCurrentChannelIndex();
                        boolean autoPlay = liveTvActivity.getShouldAutoPlay();
                        // The four callbacks are read from successive rememberedValue() slots in a fixed order:
                        // channel selected, index changed, left, right. Reordering or adding a
                        // read shifts which stored object each one receives.
                        boolean changed3 = composer3.changed(liveTvActivity);
                        Object onLeft = composer3.rememberedValue();
                        if (changed3 || onLeft == empty) {
                            onLeft = new LiveTvBackAction(liveTvActivity, 15);
                            composer3.updateRememberedValue(onLeft);
                        }
                        // Left maps to a LiveTvBackAction and right to a SwitchedAction, each
                        // built for this activity.
                        Function0 leftCallback = (Function0) onLeft;
                        boolean changed4 = composer3.changed(liveTvActivity);
                        Object onRight = composer3.rememberedValue();
                        if (changed4 || onRight == empty) {
                            onRight = new SwitchedAction(liveTvActivity, 5);
                            composer3.updateRememberedValue(onRight);
                        }
                        // The changed-flags argument to LiveTvContent is 0.
                        LiveTvContentKt.LiveTvContent(list, channelSelectedCallback, indexChangedCallback, selectedIndex, autoPlay, leftCallback, (Function0) onRight, composer3, 0);
                        composer3.endReplaceGroup();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
