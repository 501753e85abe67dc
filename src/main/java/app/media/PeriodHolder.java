/*
 * Holds one mutable timeline reference, which is null until assigned.
 */
package app.media;

import timeline.TimelineSnapshot;

/**
 * One playlist item's holder: the timeline it currently plays.
 */
public class PeriodHolder {
    public TimelineSnapshot timeline;
}
