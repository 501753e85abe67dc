// Stand-in: no class behind this name can be had; only the members its callers use.
package playback;

/** Told once audiomanager.AudioManagerStore holds the AudioManager. */
public interface AudioStateListener {
    void onAudioManagerReady();
}
