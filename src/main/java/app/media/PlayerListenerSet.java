/*
 * Implements the four renderer listener interfaces, so one object can receive video, audio,
 * caption and metadata events. The cue and metadata callbacks are empty, and every other callback
 * falls back to the interfaces' default methods. The player and owner start null until assigned.
 */
package app.media;

import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * The player's listener side: player is the player whose current state the listeners are told.
 * It is also what TypedHolder.buildRenderers hands to the video, audio, caption and metadata
 * renderers as their event listener; it keeps nothing from cues or metadata.
 */
public class PlayerListenerSet implements VideoRendererEventListener, AudioRendererEventListener, TextOutput, MetadataOutput {
    public Player player;
    public Owner owner;

    /** The player that owns these listeners: its event selection state and analytics sink. */
    public static class Owner {
        public TypedHolder eventState;
        public metrics.AnalyticsEventSink analyticsSink;
    }

    @Override
    public void onCues(final CueGroup cueGroup) {
    }

    @Override
    public void onMetadata(final Metadata metadata) {
    }
}
