/*
 * Handles remote-control keys on the live-TV screen as a Compose key callback. Only key-down
 * events are examined. Left and right go to onSideKey, up and down step the shared channel index
 * with wraparound, and center plays the channel at the current index. Up and down share one
 * lastKeyTime timestamp as a 100 ms debounce. Both read controlsVisible and isPlaying to choose
 * between playing the new channel through playChannel and pausing the player. For up and down the
 * index is written to indexState before onIndexChanged receives it.
 */
package app.livetv.ui;

import android.util.Log;
import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

import app.api.model.Channel;

import content.LiveTvContentKt;

import java.util.List;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.Key_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Returns true when the key was consumed. Events that are not key-down always return false
 * without touching any state.
 */
public final class ChannelKeyHandler implements Function1 {
    public final List channels;
    public final MutableState controlsVisible;
    public final MutableState isPlaying;
    public final MutableIntState indexState;
    /**
     * Holds a Long millisecond timestamp of the last accepted up or down press; because both keys
     * read and write it, an up followed by a down within 100 ms is also dropped.
     */
    public final MutableState lastKeyTime;
    public final Function0 onChannelSelected;
    public final Function1 onIndexChanged;
    public final Function1 onSideKey;
    public final ExoPlayer player;

    /**
     * Arguments arrive in a different order from the fields: the first Function1 is onSideKey, the
     * first MutableState is lastKeyTime, the second Function1 is onIndexChanged, and the last two
     * states are controlsVisible, then isPlaying.
     */
    public ChannelKeyHandler(Function1 function1, List list, MutableIntState indexStateHolder, MutableState mutableStateHolder, Function1 function12, ExoPlayer exoPlayer, Function0 function0, MutableState mutableStateHolder2, MutableState mutableStateHolder3) {
        this.onSideKey = function1;
        this.channels = list;
        this.indexState = indexStateHolder;
        this.lastKeyTime = mutableStateHolder;
        this.onIndexChanged = function12;
        this.player = exoPlayer;
        this.onChannelSelected = function0;
        this.controlsVisible = mutableStateHolder2;
        this.isPlaying = mutableStateHolder3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        KeyEvent nativeEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        // Dereferences the native event so a null one fails here with a NullPointerException.
        nativeEvent.getClass();
        boolean z = false;
        if (nativeEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Converts the Android key code to a Compose Key value so it can be compared with the
            // DPAD constants converted the same way.
            long key = Key_androidKt.Key(nativeEvent.getKeyCode());
            // Left and right both pass the current index to onSideKey and consume the event.
            if (key == Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_LEFT)) {
                this.onSideKey.invoke(Integer.valueOf(this.indexState.getIntValue()));
                z = true;
            } else if (key == Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_RIGHT)) {
                this.onSideKey.invoke(Integer.valueOf(this.indexState.getIntValue()));
                z = true;
            } else {
                boolean matches = key == Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_UP);
                MutableIntState indexStateHolder = this.indexState;
                Function1 function1 = this.onIndexChanged;
                MutableState mutableStateHolder = this.isPlaying;
                MutableState mutableStateHolder2 = this.controlsVisible;
                Function0 function0 = this.onChannelSelected;
                ExoPlayer exoPlayer = this.player;
                List list = this.channels;
                MutableState mutableStateHolder3 = this.lastKeyTime;
                if (matches) {
                    // Ignore repeats arriving within 100 ms of the previous channel switch
                    long currentTimeMillis = System.currentTimeMillis();
                    // Example: if the last accepted press was at 1000 ms, a press at 1080 ms gives
                    // 80, which is not above 100, so nothing changes; a press at 1101 ms passes
                    // and becomes the new timestamp. Dropped presses do not move the timestamp.
                    if (currentTimeMillis - ((Number) mutableStateHolder3.getValue()).longValue() > 100) {
                        mutableStateHolder3.setValue(Long.valueOf(currentTimeMillis));
                        if (list != null && !list.isEmpty()) {
                            // Up wraps from the first channel to the last: index 0 with 5 channels
                            // becomes 5 - 1 = 4, and index 3 becomes 2.
                            int index = indexStateHolder.getIntValue() > 0 ? indexStateHolder.getIntValue() : list.size();
                            int i = index - 1;
                            indexStateHolder.setIntValue(i);
                            function1.invoke(Integer.valueOf(i));
                            // With controls visible, the new channel plays at once. Otherwise only
                            // the index moves, and a player marked as playing gets setPlayWhenReady(false) and is
                            // marked not playing.
                            if (((Boolean) mutableStateHolder2.getValue()).booleanValue()) {
                                LiveTvContentKt.playChannel((Channel) list.get(i), exoPlayer, new ShowControlsAction(mutableStateHolder, mutableStateHolder2, 1), function0);
                            } else if (((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                                exoPlayer.setPlayWhenReady(false);
                                mutableStateHolder.setValue(false);
                            }
                        }
                    }
                    // Up is consumed even when it is debounced or the list is null or empty.
                    z = true;
                } else if (key == Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_DOWN)) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - ((Number) mutableStateHolder3.getValue()).longValue() > 100) {
                        mutableStateHolder3.setValue(Long.valueOf(currentTimeMillis2));
                        if (list != null && !list.isEmpty()) {
                            int index2 = indexStateHolder.getIntValue();
                            int size = list.size() - 1;
                            int index3 = indexStateHolder.getIntValue();
                            // Down wraps from the last channel to the first: with 5 channels,
                            // index 4 is not below 4 and becomes 0, while index 2 becomes 3.
                            if (index2 < size) {
                                index3++;
                            } else {
                                index3 = 0;
                            }
                            indexStateHolder.setIntValue(index3);
                            function1.invoke(Integer.valueOf(index3));
                            // Same choice as for up: play at once when controls are visible,
                            // otherwise pause a player marked as playing.
                            if (((Boolean) mutableStateHolder2.getValue()).booleanValue()) {
                                LiveTvContentKt.playChannel((Channel) list.get(index3), exoPlayer, new ShowControlsAction(mutableStateHolder, mutableStateHolder2, 2), function0);
                            } else if (((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                                exoPlayer.setPlayWhenReady(false);
                                mutableStateHolder.setValue(false);
                            }
                        }
                    }
                    z = true;
                } else if (key == Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_CENTER)) {
                    // A null list or an index at or beyond the list size plays nothing, but the
                    // key is still consumed.
                    if (list != null && indexStateHolder.getIntValue() < list.size()) {
                        Channel channel = (Channel) list.get(indexStateHolder.getIntValue());
                        Log.d("LiveTvContent", "OK button: Playing channel at index " + indexStateHolder.getIntValue() + ": " + channel.title);
                        LiveTvContentKt.playChannel(channel, exoPlayer, new ShowControlsAction(mutableStateHolder, mutableStateHolder2, 3), function0);
                    }
                    z = true;
                }
            }
        }
        // Keys other than the five DPAD keys return false.
        return Boolean.valueOf(z);
    }
}
