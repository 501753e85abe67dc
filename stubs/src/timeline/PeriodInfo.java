// Stand-in: no class behind this name can be had; only the members its callers use.
package timeline;

/** A period's offset in its window, in milliseconds. */
public class PeriodInfo {
    public long offset;
}
