// Stand-in: no class behind this name can be had; the playback side a DRM session manager is given with its looper (no member is called).
package playback;

public interface PlaybackCallback {
}
