/*
 * Groups per-item timelines into one snapshot; isEmpty checks only the array length, so empty item
 * timelines still make it non-empty.
 */
package app.media;

import timeline.TimelineSnapshot;

/**
 * A playlist's timeline made of one timeline per item; empty when it has no items.
 */
public class PlaylistTimeline extends TimelineSnapshot {
    public final TimelineSnapshot[] items;

    public PlaylistTimeline(final TimelineSnapshot[] items) {
        this.items = items;
    }

    @Override
    public boolean isEmpty() {
        return items.length == 0;
    }
}
