// Stand-in: no class behind this name can be had; only the members its callers use.
package audiomanager;

import android.media.AudioManager;

/** The process-wide AudioManager, stored once it has been looked up. */
public final class AudioManagerStore {
    public static AudioManager audioManager;
}
