/*
 * Contract for choosing a format's crypto type and acquiring DRM sessions on a playback looper.
 * prepare and release default to doing nothing.
 */
package app.media.loader;

import android.os.Looper;

import app.player.MultiHolder;

import androidx.media3.common.Format;

public abstract interface DrmSessionManager
{
    default void prepare() { }
    default void release() { }
    int getCryptoType(Format format);
    void setPlaybackLooper(Looper looper, playback.PlaybackCallback playbackCallback);
    MultiHolder acquireSession(MediaSourceEventDispatcher eventDispatcher, Format format);

    /**
     * A shared instance used for playback that has no DRM support.
     */
    static final NoDrmSessionManager NO_DRM = new NoDrmSessionManager();
}
