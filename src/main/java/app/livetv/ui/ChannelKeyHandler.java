package app.livetv.ui;

import android.util.Log;
import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

import app.api.model.Channel;

import content.LiveTvContentKt;

import app.media.d0_2;

import java.util.List;

import k0.a1_2;
import k0.h1_2;

import xe.Function0;
import xe.Function1;

/**
 * Returns true when the key was consumed. Events whose p1.e.b type is not 2 always return false
 * without touching any state.
 */
public final class ChannelKeyHandler implements Function1 {
    public final List channels;
    public final a1_2 controlsVisible;
    public final a1_2 isPlaying;
    public final h1_2 indexState;
    public final a1_2 lastKeyTime;
    public final Function0 onChannelSelected;
    public final Function1 onIndexChanged;
    public final Function1 onLeft;
    public final ExoPlayer player;

    public ChannelKeyHandler(Function1 function1, List list, h1_2 indexStateHolder, a1_2 mutableStateHolder, Function1 function12, ExoPlayer exoPlayer, Function0 function0, a1_2 mutableStateHolder2, a1_2 mutableStateHolder3) {
        this.onLeft = function1;
        this.channels = list;
        this.indexState = indexStateHolder;
        this.lastKeyTime = mutableStateHolder;
        this.onIndexChanged = function12;
        this.player = exoPlayer;
        this.onChannelSelected = function0;
        this.controlsVisible = mutableStateHolder2;
        this.isPlaying = mutableStateHolder3;
    }

    @Override // xe.Function1
    public final Object invoke(Object obj) {
        KeyEvent nativeEvent = ((p1.c_2) obj).a;
        nativeEvent.getClass();
        boolean z = false;
        if (p1.e.b(nativeEvent) == 2) {
            long key = p1.e.a(nativeEvent.getKeyCode());
            // Keys f and g both pass the current index to onLeft and consume the event.
            if (p1.b_2.a(key, p1.b_2.f)) {
                this.onLeft.invoke(Integer.valueOf(this.indexState.g()));
                z = true;
            } else if (p1.b_2.a(key, p1.b_2.g)) {
                this.onLeft.invoke(Integer.valueOf(this.indexState.g()));
                z = true;
            } else {
                boolean matches = p1.b_2.a(key, p1.b_2.d);
                h1_2 indexStateHolder = this.indexState;
                Function1 function1 = this.onIndexChanged;
                a1_2 mutableStateHolder = this.isPlaying;
                a1_2 mutableStateHolder2 = this.controlsVisible;
                Function0 function0 = this.onChannelSelected;
                ExoPlayer exoPlayer = this.player;
                List list = this.channels;
                a1_2 mutableStateHolder3 = this.lastKeyTime;
                if (matches) {
                    // Ignore repeats arriving within 100 ms of the previous channel switch
                    long currentTimeMillis = System.currentTimeMillis();
                    // The comparison is strict, and lastKeyTime moves only on an accepted press.
                    // With the last switch at 1000 ms, presses at 1080 and 1100 are dropped and
                    // one at 1101 is taken.
                    if (currentTimeMillis - ((Number) mutableStateHolder3.getValue()).longValue() > 100) {
                        mutableStateHolder3.setValue(Long.valueOf(currentTimeMillis));
                        if (list != null && !list.isEmpty()) {
                            // Moving down from 0 wraps to the last channel. With 5 channels, index
                            // 0 becomes 4 and index 3 becomes 2.
                            int index = indexStateHolder.g() > 0 ? indexStateHolder.g() : list.size();
                            int i = index - 1;
                            indexStateHolder.h(i);
                            function1.invoke(Integer.valueOf(i));
                            // With controls visible, the new channel plays at once. Otherwise only
                            // the index moves, and a player marked as playing gets K(false) and is
                            // marked not playing.
                            if (((Boolean) mutableStateHolder2.getValue()).booleanValue()) {
                                LiveTvContentKt.playChannel((Channel) list.get(i), exoPlayer, new ShowControlsAction(mutableStateHolder, mutableStateHolder2, 1), function0);
                            } else if (((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                                ((d0_2) exoPlayer).K(false);
                                mutableStateHolder.setValue(false);
                            }
                        }
                    }
                    // The key counts as handled even when the press was dropped or the list was
                    // empty.
                    z = true;
                } else if (p1.b_2.a(key, p1.b_2.e_2)) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - ((Number) mutableStateHolder3.getValue()).longValue() > 100) {
                        mutableStateHolder3.setValue(Long.valueOf(currentTimeMillis2));
                        if (list != null && !list.isEmpty()) {
                            int index2 = indexStateHolder.g();
                            int size = list.size() - 1;
                            int index3 = indexStateHolder.g();
                            // Moving up past the last channel wraps to 0. With 5 channels, index 4
                            // becomes 0.
                            if (index2 < size) {
                                index3++;
                            } else {
                                index3 = 0;
                            }
                            indexStateHolder.h(index3);
                            function1.invoke(Integer.valueOf(index3));
                            if (((Boolean) mutableStateHolder2.getValue()).booleanValue()) {
                                LiveTvContentKt.playChannel((Channel) list.get(index3), exoPlayer, new ShowControlsAction(mutableStateHolder, mutableStateHolder2, 2), function0);
                            } else if (((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                                ((d0_2) exoPlayer).K(false);
                                mutableStateHolder.setValue(false);
                            }
                        }
                    }
                    z = true;
                } else if (p1.b_2.a(key, p1.b_2.k)) {
                    // OK is neither debounced nor gated on visible controls. A null list, or an
                    // index at or past the end, plays nothing but still consumes the key.
                    if (list != null && indexStateHolder.g() < list.size()) {
                        Channel channel = (Channel) list.get(indexStateHolder.g());
                        Log.d("LiveTvContent", "OK button: Playing channel at index " + indexStateHolder.g() + ": " + channel.name);
                        LiveTvContentKt.playChannel(channel, exoPlayer, new ShowControlsAction(mutableStateHolder, mutableStateHolder2, 3), function0);
                    }
                    z = true;
                }
            }
        }
        return Boolean.valueOf(z);
    }
}
