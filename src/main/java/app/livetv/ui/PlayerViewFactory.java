/*
 * Turns one shared ExoPlayer into either a DisposableEffect result or an Android PlayerView,
 * depending on kind.
 */
package app.livetv.ui;

import app.adapters.PlayerReleaseDisposable;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.media3.ui.PlayerView;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 wraps the player in a PlayerReleaseDisposable. Kind 1 and every other kind build a PlayerView bound to the
 * player with the controller turned off. Only kind 1 makes that view focusable, including in touch
 * mode.
 */
public final class PlayerViewFactory implements Function1 {
    public final int kind;
    public final ExoPlayer player;

    public PlayerViewFactory(ExoPlayer exoPlayer, int i) {
        this.kind = i;
        this.player = exoPlayer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((DisposableEffectScope) obj).getClass();
                // The effect scope argument is only cast; the returned object is built around the
                // same player instance.
                return new PlayerReleaseDisposable(this.player, 3);
            case 1:
                Context context = (Context) obj;
                context.getClass();
                // Each call creates a new view, and every such view is bound to the same player.
                PlayerView playerView = new PlayerView(context);
                playerView.setPlayer(this.player);
                // With the controller off, the view shows video and the buffering indicator but no
                // built-in playback controls.
                playerView.setUseController(false);
                // In media3 this shows the buffering spinner only while the player is buffering
                // with playWhenReady true.
                playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING);
                playerView.setFocusable(true);
                playerView.setFocusableInTouchMode(true);
                return playerView;
            default:
                Context context2 = (Context) obj;
                context2.getClass();
                PlayerView playerView2 = new PlayerView(context2);
                playerView2.setPlayer(this.player);
                playerView2.setUseController(false);
                playerView2.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING);
                return playerView2;
        }
    }
}
