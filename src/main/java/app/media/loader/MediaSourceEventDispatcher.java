/*
 * Sends media load and format events for one window index and media period to every registered
 * listener. Each notify method packs its track and timing arguments into a MediaLoadData,
 * converting both times from microseconds to milliseconds. It wraps that with the LoadEventInfo in
 * an event runnable and passes the runnable to notifyListeners, which delivers it on each holder's
 * own handler.
 */
package app.media.loader;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.media3.exoplayer.source.LoadEventInfo;
import mediasource.EventRunnable;
import mediasource.FormatChangedRunnable;
import mediasource.ListenerHolder;
import mediasource.LoadErrorRunnable;
import androidx.media3.exoplayer.source.MediaLoadData;
import mediasource.LoadEventRunnable;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import androidx.media3.common.Format;

public final class MediaSourceEventDispatcher
{
    /**
     * Because this is a copy-on-write list, notifyListeners iterates over a snapshot, so adding or
     * removing a listener during dispatch raises no ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<ListenerHolder> listeners;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    public MediaSourceEventDispatcher(CopyOnWriteArrayList<ListenerHolder> cbs, int i, MediaPeriodId mediaPeriodId) {
        this.listeners = cbs;
        this.windowIndex = i;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void notifyListeners(Consumer<MediaSourceEventListener> event) {
        for (ListenerHolder eventHolder : this.listeners) {
            // Util.postOrRun runs the event at once when the caller is already on the holder's
            // handler thread and posts it otherwise, so delivery can happen after this method
            // returns.
            Util.postOrRun(eventHolder.handler, new EventRunnable(0, event, eventHolder.listener));
        }
    }

    public void notifyLoadStarted(LoadEventInfo composer, int mediaSourceEventType, int windowIndex, Format mediaPeriodId2, int what, Object loadTaskId, long mediaLoadData, long mediaLoadData2) {
        // The windowIndex parameter is only stored in MediaLoadData and is separate from the field
        // of the same name. Util.usToMs turns 2,000,000 us into 2,000 ms and leaves an unset time
        // unset.
        MediaLoadData loadEventInfo =
                new MediaLoadData(
                        mediaSourceEventType,
                        windowIndex,
                        mediaPeriodId2,
                        what,
                        loadTaskId,
                        Util.usToMs(mediaLoadData),
                        Util.usToMs(mediaLoadData2));
        // Passing 1 as the last argument is all that separates a start from a completion, which
        // passes 0 to the same runnable.
        notifyListeners(new LoadEventRunnable(this, composer, loadEventInfo, 1));
    }

    public void notifyLoadCompleted(LoadEventInfo composer, int mediaSourceEventType, int windowIndex, Format mediaPeriodId2, int what, Object loadTaskId, long mediaLoadData, long mediaLoadData2) {
        MediaLoadData loadEventInfo =
                new MediaLoadData(
                        mediaSourceEventType,
                        windowIndex,
                        mediaPeriodId2,
                        what,
                        loadTaskId,
                        Util.usToMs(mediaLoadData),
                        Util.usToMs(mediaLoadData2));
        notifyListeners(new LoadEventRunnable(this, composer, loadEventInfo, 0));
    }

    public void notifyLoadError(LoadEventInfo composer, int mediaSourceEventType, int windowIndex, Format mediaPeriodId2, int what, Object loadTaskId, long mediaLoadData, long mediaLoadData2, IOException cause, boolean wasCanceled) {
        MediaLoadData loadEventInfo =
                new MediaLoadData(
                        mediaSourceEventType,
                        windowIndex,
                        mediaPeriodId2,
                        what,
                        loadTaskId,
                        Util.usToMs(mediaLoadData),
                        Util.usToMs(mediaLoadData2));
        // The cause and the wasCanceled flag go to the runnable unchanged, together with the same
        // MediaLoadData.
        notifyListeners(new LoadErrorRunnable(this, composer, loadEventInfo, cause, wasCanceled));
    }

    public void notifyFormatChanged(LoadEventInfo composer, int mediaSourceEventType, int windowIndex, Format mediaPeriodId2, int what, Object loadTaskId, long mediaLoadData, long mediaLoadData2, int protocolVer) {
        MediaLoadData loadEventInfo =
                new MediaLoadData(
                        mediaSourceEventType,
                        windowIndex,
                        mediaPeriodId2,
                        what,
                        loadTaskId,
                        Util.usToMs(mediaLoadData),
                        Util.usToMs(mediaLoadData2));
        // protocolVer is passed through unchanged, and no other notify method carries it.
        notifyListeners(new FormatChangedRunnable(this, composer, loadEventInfo, protocolVer));
    }
}
