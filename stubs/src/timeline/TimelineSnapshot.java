// Stand-in: no class behind this name can be had; only the members its callers use.
package timeline;

/** A timeline: empty or not, and the period of a uid. This one is always empty. */
public class TimelineSnapshot {
    public boolean isEmpty() {
        return true;
    }

    public PeriodInfo getPeriod(Object uid, PeriodInfo period) {
        return period;
    }
}
