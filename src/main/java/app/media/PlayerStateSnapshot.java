/*
 * Bundles the four values of one state update, all set together by the constructor and left
 * mutable afterwards. windowIndex is a long here, while PlayerControls keeps its window index as
 * an int.
 */
package app.media;

import ids.MediaId;
import timeline.TimelineSnapshot;

/**
 * The player's state as one update carries it: timeline, playing period, its position and the
 * window index.
 */
public class PlayerStateSnapshot {
    public TimelineSnapshot timeline;
    public MediaId periodId;
    public long positionMs;
    public long windowIndex;

    public PlayerStateSnapshot(final TimelineSnapshot timeline, final MediaId periodId, final long positionMs, final long windowIndex) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.positionMs = positionMs;
        this.windowIndex = windowIndex;
    }
}
