// Stand-in: no class behind this name can be had; only the members its callers use.
package extractor;

/** A timestamp search result: type (0 found, -1 too late, -2 too early, -3 none), time and position. */
public class SeekResult {
    public static final SeekResult noResult = new SeekResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestampUs;
    public final long bytePosition;

    public SeekResult(int type, long timestampUs, long bytePosition) {
        this.type = type;
        this.timestampUs = timestampUs;
        this.bytePosition = bytePosition;
    }
}
