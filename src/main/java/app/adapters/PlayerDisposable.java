/*
 * Undoes one listener registration on an ExoPlayer when its Compose effect is disposed. The player
 * and the exact listener instance are both kept so that removeListener can match them.
 */
package app.adapters;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * The dispose step of ListBuilderAction kind 1: removes the playback listener that kind 1 added to
 * the player. Kind 1 is the only kind used.
 */
public final class PlayerDisposable implements DisposableEffectResult {
    public final int kind;
    public final ExoPlayer player;
    public final Player.Listener listener;

    public PlayerDisposable(int i, ExoPlayer exoPlayer, Player.Listener listener) {
        this.kind = i;
        this.player = exoPlayer;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        // Only the listener is detached; the player itself is not released here.
        this.player.removeListener(this.listener);
    }
}
