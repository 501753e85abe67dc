// Stand-in: no class behind this name can be had; audio track settings; only the default is used.
package audio;

public final class TrackSettings {
    public static final TrackSettings DEFAULT = new TrackSettings();
}
