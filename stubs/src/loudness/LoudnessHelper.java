// Stand-in: no class behind this name can be had; keeps the codecs registered with a loudness controller (API 35).
package loudness;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Build;

import java.util.HashSet;

public final class LoudnessHelper {
    public Object controller;
    public final HashSet<MediaCodec> codecs = new HashSet<>();

    public void unregister(final MediaCodec codec) {
        if (this.codecs.remove(codec) && this.controller != null && Build.VERSION.SDK_INT >= 35) {
            ((LoudnessCodecController) this.controller).removeMediaCodec(codec);
        }
    }
}
