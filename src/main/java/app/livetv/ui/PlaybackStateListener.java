package app.livetv.ui;

import androidx.media3.exoplayer.ExoPlayer;

import app.media.d0_2;

import xe.Function0;

import z4.k0_2;

/**
 * States 1 and 4 call onStopped. States 2 and 3 call onReady only while w() on the player is true.
 * Any other state is ignored.
 */
public final class PlaybackStateListener implements k0_2 {
    public final Function0 onStopped;
    public final ExoPlayer player;
    public final Function0 onReady;

    public PlaybackStateListener(Function0 function0, ExoPlayer exoPlayer, Function0 function02) {
        this.onStopped = function0;
        this.player = exoPlayer;
        this.onReady = function02;
    }

    @Override // z4.k0_2
    public final void j(int i) {
        if (i == 1) {
            this.onStopped.invoke();
            return;
        }
        if (i == 2 || i == 3) {
            // The player must be a d0_2, or this cast throws.
            if (((d0_2) this.player).w()) {
                this.onReady.invoke();
            }
        } else if (i == 4) {
            this.onStopped.invoke();
        }
    }
}
