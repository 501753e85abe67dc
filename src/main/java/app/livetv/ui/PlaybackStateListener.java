package app.livetv.ui;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;

import androidx.media3.common.Player;

/**
 * States 1 and 4 call onStopped. States 2 and 3 call onReady only while getPlayWhenReady() on the player is true.
 * Any other state is ignored.
 */
public final class PlaybackStateListener implements Player.Listener {
    public final Function0 onStopped;
    public final ExoPlayer player;
    public final Function0 onReady;

    public PlaybackStateListener(Function0 function0, ExoPlayer exoPlayer, Function0 function02) {
        this.onStopped = function0;
        this.player = exoPlayer;
        this.onReady = function02;
    }

    @Override // Player.Listener
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_IDLE) {
            this.onStopped.invoke();
            return;
        }
        if (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) {
            if (this.player.getPlayWhenReady()) {
                this.onReady.invoke();
            }
        } else if (playbackState == Player.STATE_ENDED) {
            this.onStopped.invoke();
        }
    }
}
