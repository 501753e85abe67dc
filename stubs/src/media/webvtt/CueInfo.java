// Stand-in: no class behind this name can be had; only the members its callers use.
package media.webvtt;

/** A parsed cue: id, start and end in microseconds, and its text. */
public class CueInfo {
    public final String id;
    public final long startUs;
    public final long endUs;
    public final String text;
    /** The styles defined before the cue, which its text may select. */
    public java.util.List styles;

    public CueInfo(String id, long startUs, long endUs, String text) {
        this.id = id;
        this.startUs = startUs;
        this.endUs = endUs;
        this.text = text;
    }
}
