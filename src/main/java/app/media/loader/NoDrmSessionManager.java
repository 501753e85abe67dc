/*
 * Handles formats when no DRM is available. A clear format gets crypto type 0 and a null session.
 * Any format with drmInitData gets type 1 and an error holder instead of a session.
 */
package app.media.loader;

import android.os.Looper;

import app.player.MultiHolder;

import androidx.media3.common.Format;

public final class NoDrmSessionManager implements DrmSessionManager
{

    @Override
    public final int getCryptoType(Format format) {
        return format.drmInitData != null ? 1 : 0;
    }
    
    @Override
    public final MultiHolder acquireSession(MediaSourceEventDispatcher event, Format format) {
        if (format.drmInitData == null) { return null; }
        return new MultiHolder(new LoadException(new UnsupportedDrmCause(), 6001), 3);
    }

    @Override
    public final void setPlaybackLooper(Looper looper, playback.PlaybackCallback playbackCallback) {

    }

}
