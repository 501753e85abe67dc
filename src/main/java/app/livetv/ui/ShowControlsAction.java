/*
 * A callback that marks playback as started and shows the controls: every kind sets isPlaying to
 * true through LiveTvContentKt.setState, then sets showControls to true.
 */
package app.livetv.ui;

import content.LiveTvContentKt;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ShowControlsAction implements Function0 {
    /**
     * No branch depends on this value; kinds 0 to 3 and any other value behave identically.
     */
    public final int kind;
    public final MutableState isPlaying;
    public final MutableState showControls;

    /**
     * The first state is isPlaying and the second is showControls; swapping them would set the
     * wrong states.
     */
    public ShowControlsAction(MutableState mutableStateHolder, MutableState mutableStateHolder2, int i) {
        this.kind = i;
        this.isPlaying = mutableStateHolder;
        this.showControls = mutableStateHolder2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LiveTvContentKt.setState(this.isPlaying, true);
                this.showControls.setValue(true);
                break;
            case 1:
                LiveTvContentKt.setState(this.isPlaying, true);
                this.showControls.setValue(true);
                break;
            case 2:
                LiveTvContentKt.setState(this.isPlaying, true);
                this.showControls.setValue(true);
                break;
            default:
                LiveTvContentKt.setState(this.isPlaying, true);
                this.showControls.setValue(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
