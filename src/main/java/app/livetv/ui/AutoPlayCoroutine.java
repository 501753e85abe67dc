/*
 * A one-shot coroutine body that picks the starting live-TV channel and begins playback. create
 * copies all captured values into a fresh instance bound to a new continuation, invoke runs that
 * copy, and invokeSuspend does the work without ever suspending. It checks the saved index against
 * the channel list, writes the result into the shared index state, reports it through
 * onIndexChanged, and hands the list, player and shared UI states to
 * LiveTvContentKt.startAutoPlay.
 */
package app.livetv.ui;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import app.api.model.Channel;

import content.LiveTvContentKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import java.util.List;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AutoPlayCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final List channels;
    /**
     * Raw saved index; it is checked against the list size only inside invokeSuspend.
     */
    public final int selectedIndex;
    public final Function1 onIndexChanged;
    public final boolean autoPlay;
    public final MutableIntState indexState;
    public final ExoPlayer player;
    public final Function0 onPlay;
    public final MutableState controlsVisible;
    public final MutableState isPlaying;

    public AutoPlayCoroutine(List list, int i, Function1 function1, boolean z, MutableIntState indexStateHolder, ExoPlayer exoPlayer, Function0 function0, MutableState mutableStateHolder, MutableState mutableStateHolder2, Continuation continuation) {
        super(2, continuation);
        this.channels = list;
        this.selectedIndex = i;
        this.onIndexChanged = function1;
        this.autoPlay = z;
        this.indexState = indexStateHolder;
        this.player = exoPlayer;
        this.onPlay = function0;
        this.controlsVisible = mutableStateHolder;
        this.isPlaying = mutableStateHolder2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list = this.channels;
        int i = this.selectedIndex;
        Function1 function1 = this.onIndexChanged;
        boolean z = this.autoPlay;
        MutableIntState indexStateHolder = this.indexState;
        ExoPlayer exoPlayer = this.player;
        Function0 function0 = this.onPlay;
        MutableState mutableStateHolder = this.controlsVisible;
        return new AutoPlayCoroutine(list, i, function1, z, indexStateHolder, exoPlayer, function0, mutableStateHolder, this.isPlaying, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope and the second to Continuation, then runs the
        // new instance's body at once with Unit as the resumed value.
        return ((AutoPlayCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value handed in is a failed Result; the Unit passed by invoke goes
        // through.
        ResultKt.throwOnFailure(obj);
        List list = this.channels;
        // A null or empty list ends the coroutine with no index update and no playback.
        if (list != null && !list.isEmpty()) {
            // Example: saved index 7 with 5 channels gives 0, and saved index 3 gives 3.
            int i = this.selectedIndex;
            // Fall back to the first channel when the saved index is out of range
            int size = i < list.size() ? i : 0;
            Function1 function1 = this.onIndexChanged;
            MutableIntState indexStateHolder = this.indexState;
            // The shared state is written before the callback receives the same index.
            indexStateHolder.setIntValue(size);
            function1.invoke(new Integer(size));
            // Both branches call startAutoPlay with identical arguments, and autoPlay changes only
            // the log text, so playback starts either way.
            if (this.autoPlay) {
                Log.d("LiveTvContent", "Auto-playing selected channel at index " + size + ": " + ((Channel) list.get(size)).title);
                LiveTvContentKt.startAutoPlay(list, this.player, this.onPlay, indexStateHolder, this.controlsVisible, this.isPlaying);
            } else {
                Log.d("LiveTvContent", "Auto-playing saved channel at index " + size + ": " + ((Channel) list.get(size)).title);
                LiveTvContentKt.startAutoPlay(list, this.player, this.onPlay, indexStateHolder, this.controlsVisible, this.isPlaying);
            }
        }
        return Unit.INSTANCE;
    }
}
