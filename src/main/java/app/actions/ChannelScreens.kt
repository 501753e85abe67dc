/*
 * Draws the main screen in Compose. channelScreen either shows an error card on its own or, on the
 * shared background, stacks a header built from username, expiration and onSignOut, an optional
 * system message, and then either a spinner or the horizontal channel list. channelList keeps a
 * scroll state and a focus target across recompositions, and after each composition with new
 * inputs it runs scrollToItemJob, which uses both. channelBadge draws one card that remembers its
 * own focus state and outlines itself when selected. The header and the list are reached through
 * runDeferred, which invokes prepared composable objects with the current composer.
 */
package app.actions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import app.api.model.Channel
import app.ui.main.ErrorCard
import app.ui.main.ScreenWithBackground
import app.ui.main.loadingContent

/**
 * The main screen: the account's title bar, then the channel list, a spinner while loading, or an
 * error card whose button reloads.
 */
object ChannelScreens {
    @JvmStatic
    @Composable
    fun channelScreen(
        username: String?,
        expiration: String?,
        sysmsg: String?,
        channels: List<Channel?>?,
        loading: Boolean,
        errorMessage: String?,
        onSignOut: () -> Unit,
        onReload: () -> Unit,
        onChannelClick: (Channel) -> Unit,
        selectedIndex: Int?
    ) {
        // An error takes priority over everything, including loading and any channels already
        // present. With errorMessage set, only the error card is drawn, not even the background.
        if (errorMessage != null) {
            ErrorCard(errorMessage, onReload)
            return
        }
        ScreenWithBackground {
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The header is drawn whatever the loading state, so sign-out stays reachable
                // while the list loads.
                runDeferred(ComposableInvoker(username, expiration, onSignOut, Modifier.fillMaxWidth(), 0, 1))
                // Null and empty messages both draw nothing.
                if (!sysmsg.isNullOrEmpty()) {
                    Text(text = sysmsg, color = MaterialTheme.colorScheme.onSurface)
                }
                // Loading wins when both are set, so only the spinner shows. When not loading and
                // channels is null, the column ends after the header and the message.
                if (loading) {
                    loadingContent()
                } else if (channels != null) {
                    runDeferred(ComposableInvoker(channels, onChannelClick, selectedIndex, Modifier.fillMaxWidth(), 0, 0))
                }
            }
        }
    }

    /** Calls one of the deferred composables (ComposableInvoker, ComposableThunk) in place. */
    @Composable
    private fun runDeferred(content: Function2<Any?, Any?, Any?>) {
        // Composable lambdas take the current composer and a change mask. Passing 0 claims that no
        // argument is known to be unchanged.
        content.invoke(currentComposer, 0)
    }

    @JvmStatic
    @Composable
    fun titleBar(title: String?, subtitle: String?, onClick: () -> Any?, modifier: Modifier) {
        Column(modifier = modifier) {
            with(TitleBarContent(title, subtitle, { onClick() })) { invoke() }
        }
    }

    /** The channels in a row; the selected one is scrolled to and the row takes the focus. */
    @JvmStatic
    @Composable
    fun channelList(channels: List<Channel?>, onClick: (Channel) -> Unit, selectedIndex: Int?, modifier: Modifier) {
        // Both are remembered, so the scroll position and the focus target survive recomposition.
        // The same FocusRequester is attached to the row and handed to scrollToItemJob.
        val listState = rememberLazyListState()
        val focusRequester = remember { FocusRequester() }
        @Suppress("UNCHECKED_CAST")
        val items = channels as List<Channel>
        LazyRow(
            modifier = modifier.focusRequester(focusRequester),
            state = listState,
            contentPadding = PaddingValues(8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // One item per channel, drawn by ItemListContent.
            ListBuilderAction(items, selectedIndex, onClick, 0).invoke(this)
        }
        // Keyed on the list and the index, so a change to either cancels a running job and starts
        // a new one. Effects run after the composition is applied, so the row's focusRequester is
        // already attached when the job uses it.
        LaunchedEffect(items, selectedIndex) {
            scrollToItemJob(items, selectedIndex, focusRequester, listState)
        }
    }

    @JvmStatic
    @Composable
    fun channelBadge(channel: Channel, isSelected: Boolean, onClick: () -> Any?) {
        // Remembered per badge, set by BooleanStateSetter on every focus change, and read by
        // BadgeContent. It is separate from isSelected, so a card can be focused without being
        // selected and the reverse.
        val focused = remember { mutableStateOf(false) }
        // Only a selected card gets the 2dp primary-colour border; focus alone leaves it
        // borderless.
        Card(
            modifier = Modifier
                .onFocusChanged(BooleanStateSetter(focused, 0) as (FocusState) -> Unit)
                .selectable(selected = isSelected, onClick = { onClick() }),
            border = if (isSelected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null
        ) {
            // The dark-theme flag is read on each composition, so the badge content follows a
            // theme switch.
            with(BadgeContent(isSystemInDarkTheme(), channel, channel.title, focused, channel.title)) { invoke() }
        }
    }
}
