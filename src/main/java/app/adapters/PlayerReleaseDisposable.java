/*
 * Ends an ExoPlayer's use when its Compose effect leaves the composition, by releasing the player
 * it holds.
 */
package app.adapters;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * The dispose step of the live screen's player effect (PlayerViewFactory kind 0). Kind 3 releases
 * the player when the screen leaves the composition; kind 3 is the only one used.
 */
public final class PlayerReleaseDisposable implements DisposableEffectResult {
    public final ExoPlayer player;
    public final int kind;

    public PlayerReleaseDisposable(ExoPlayer exoPlayer, int i) {
        this.player = exoPlayer;
        this.kind = i;
    }

    @Override
    public final void dispose() {
        // A released ExoPlayer cannot be reused, so the player must be created anew if the screen
        // is composed again.
        this.player.release();
    }
}
