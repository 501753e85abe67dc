/*
 * Plays live TV through one ExoPlayer in Compose. LiveTvContent is the Java entry with an explicit
 * composer: it packs its arguments, calls the screen lambda inside a restart group and registers a
 * recompose callback. LiveTvScreen remembers the player and its states, wires them into a key
 * handler, a player listener and an autoplay coroutine, and shows the player view in a focused
 * full-size box.
 */
package content

import android.util.Log
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.actions.ListBuilderAction
import app.api.model.Channel
import app.livetv.ui.AutoPlayCoroutine
import app.livetv.ui.ChannelKeyHandler
import app.livetv.ui.LiveTvListContent
import app.livetv.ui.PlayerViewFactory
import app.livetv.ui.ShowControlsAction
import kotlinx.coroutines.CoroutineScope

/** Hands the channel's stream to the player and starts it, then runs onStarted and onPlay. */
fun playChannel(channel: Channel, player: ExoPlayer, onStarted: () -> Unit, onPlay: () -> Unit) {
    Log.d("LiveTvContent", "Playing channel: ${channel.title} (${channel.stream})")
    // setMediaItem replaces the current item; prepare loads it, and playWhenReady starts it as
    // soon as it is ready.
    player.setMediaItem(MediaItem.fromUri(channel.stream))
    player.prepare()
    player.playWhenReady = true
    onStarted()
    onPlay()
}

/** Plays the channel at the current index; an index outside the list plays nothing. */
fun startAutoPlay(
    channels: List<Channel>,
    player: ExoPlayer,
    onPlay: () -> Unit,
    indexState: MutableIntState,
    controlsVisible: MutableState<Boolean>,
    isPlaying: MutableState<Boolean>
) {
    // getOrNull gives null for a negative or too large index, e.g. 5 with three channels.
    val channel = channels.getOrNull(indexState.intValue) ?: return
    playChannel(channel, player, ShowControlsAction(isPlaying, controlsVisible, 0) as () -> Unit, onPlay)
}

fun setState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private class LiveTvArgs(
    val channels: List<Channel>?,
    val onChannelSelected: (Channel) -> Unit,
    val onIndexChanged: (Int) -> Unit,
    val selectedIndex: Int,
    val autoPlay: Boolean,
    val onLeft: () -> Unit,
    val onRight: () -> Unit
)

/**
 * Kept as a value so LiveTvContent can invoke it as a ComposableLambda with its composer.
 */
private val liveTvScreen: @Composable (LiveTvArgs) -> Unit = { LiveTvScreen(it) }

/**
 * The live screen. Called from Java with its composer; the restart scope re-runs it through
 * LiveTvListContent.
 */
@Suppress("UNCHECKED_CAST")
fun LiveTvContent(
    channels: List<Channel>?,
    onChannelSelected: (Channel) -> Unit,
    onIndexChanged: (Int) -> Unit,
    selectedIndex: Int,
    autoPlay: Boolean,
    onLeft: () -> Unit,
    onRight: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // The key must not change between calls, so that the composer matches this group again on
    // recomposition.
    val restart = composer.startRestartGroup(-1522634090)
    // A composable lambda is a ComposableLambdaImpl: called with a composer as ComposableLambda (a cast
    // to a three-argument function type fails at run time, its arity counts as 2).
    (liveTvScreen as ComposableLambda).invoke(
        LiveTvArgs(channels, onChannelSelected, onIndexChanged, selectedIndex, autoPlay, onLeft, onRight), restart, 0
    )
    // endRestartGroup returns null when nothing in the group can trigger recomposition, and the
    // safe call then registers nothing.
    restart.endRestartGroup()?.updateScope(
        LiveTvListContent(channels, onChannelSelected, onIndexChanged, selectedIndex, autoPlay, onLeft, onRight, changed)
            as (Composer, Int) -> Unit
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun LiveTvScreen(args: LiveTvArgs) {
    val context = LocalContext.current
    // remember keeps one player across recompositions; without it, each recomposition would build
    // a new ExoPlayer.
    val player = remember { ExoPlayer.Builder(context).build() }
    // Seeded from selectedIndex only on first composition; a later selectedIndex does not reset
    // it.
    val indexState = remember { mutableIntStateOf(args.selectedIndex) }
    val lastKeyTime = remember { mutableStateOf(0L) }
    val controlsVisible = remember { mutableStateOf(false) }
    val isPlaying = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val channels = args.channels
    // Reads the index when invoked, so it selects the channel current then; a null list or an
    // out-of-range index selects nothing.
    val onPlay = { channels?.getOrNull(indexState.intValue)?.let(args.onChannelSelected); Unit }
    // Left and right both leave the screen: the keep-screen-on release (onRight), then onLeft.
    val onSideKey = { _: Int -> args.onRight(); args.onLeft() }
    val keyHandler = ChannelKeyHandler(
        onSideKey, channels, indexState, lastKeyTime, args.onIndexChanged, player, onPlay, controlsVisible, isPlaying
    )

    // Keyed on Unit, so it runs once when entering composition and disposes when leaving.
    DisposableEffect(Unit, effect = PlayerViewFactory(player, 0) as DisposableEffectScope.() -> DisposableEffectResult)
    DisposableEffect(
        player,
        effect = ListBuilderAction(player, { isPlaying.value = false }, { isPlaying.value = true }, 1)
            as DisposableEffectScope.() -> DisposableEffectResult
    )
    // Keyed on channels only: a changed list cancels the running autoplay and starts another,
    // while a new selectedIndex or autoPlay alone restarts nothing.
    LaunchedEffect(
        channels,
        block = AutoPlayCoroutine(
            channels, args.selectedIndex, args.onIndexChanged, args.autoPlay, indexState, player, onPlay,
            controlsVisible, isPlaying, null
        ) as suspend CoroutineScope.() -> Unit
    )
    // Requested once after first composition, so key events reach this box.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // focusRequester sits before focusable so that requestFocus targets this box; onKeyEvent's
    // Boolean says whether the key was consumed.
    Box(
        Modifier.fillMaxSize()
            .focusRequester(focusRequester)
            .onKeyEvent { keyHandler.invoke(it) as Boolean }
            .focusable()
    ) {
        // The factory runs only when the view is first created, not on each recomposition.
        AndroidView(factory = { PlayerViewFactory(player, 2).invoke(it) as PlayerView }, modifier = Modifier.fillMaxSize())
    }
}
