// Stand-in: no class behind this name can be had; only the members its callers use.
package media.common;

/** Turns 90 kHz clock values into microseconds, plus an offset. */
public class TimeAdjuster {
    public long offsetUs;

    public TimeAdjuster(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    public long adjust(long clock90kHz) {
        return clock90kHz * 1000000L / 90000L + offsetUs;
    }
}
