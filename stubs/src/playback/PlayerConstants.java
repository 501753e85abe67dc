// Stand-in: no class behind this name can be had; only the members its callers use.
package playback;

public final class PlayerConstants {
    public static final String TAG = "ExoPlayerImpl";
}
