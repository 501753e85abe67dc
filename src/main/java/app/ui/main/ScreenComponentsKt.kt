/*
 * Shared Compose pieces for the main screen: a backdrop that layers a cropped image, a dimming
 * overlay and centred content, plus an error card, a plain message screen and the top-level
 * MainScreen. ErrorCard, SimpleMessage and EmptyState all draw inside ScreenWithBackground, so
 * they share one backdrop. MainScreen only chooses between the EmptyState placeholder and
 * ChannelScreens.channelScreen, and forwards state and callbacks to the latter.
 */
@file:JvmName("ScreenComponentsKt")

package app.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions.ChannelScreens
import app.api.model.Channel
import tv.zallador.player.R

/**
 * The RowScope receiver matches Button's content slot, which is why ErrorCard can pass this
 * directly.
 */
val emptyContent: @Composable RowScope.() -> Unit = { /* Empty content */ }

val loadingContent: @Composable () -> Unit = {
    CircularProgressIndicator()
}

val errorContent: @Composable () -> Unit = {
    Text("Error")
}

val messageContent: @Composable () -> Unit = {
    Text("Message")
}

val dialogContent: @Composable () -> Unit = {
    Text("Dialog")
}

/**
 * Children of a Box draw in order, later on top. Keeping the image first, the 30% black layer
 * second and the content last is what puts the content above the dimming.
 */
@Composable
fun ScreenWithBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Crop fills the screen while keeping the image's aspect ratio. With TopStart alignment,
        // the top-left corner stays visible and any overflow is cut from the right and bottom
        // edges.
        Image(
            painter = painterResource(R.drawable.overhangbackground),
            contentDescription = "App Background",
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopStart,
            contentScale = ContentScale.Crop
        )
        // Dims the background image behind the content
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.3f))
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The content is centred in both directions unless it fills the space itself, as
            // ErrorCard's Column does.
            content()
        }
    }
}

@Composable
fun ErrorCard(
    message: String,
    onClick: () -> Unit
) {
    ScreenWithBackground {
        // The Column's 48dp padding plus the card's own 48dp keeps the card 96dp from each side of
        // the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(48.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Modifiers apply in order, so the shadow follows the inset card rather than the full
            // width. It adds to the card's 8dp elevation.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(48.dp)
                    .shadow(16.dp, MaterialTheme.shapes.large),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.95f)
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.error),
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Text(
                        text = message,
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // emptyContent gives the button no label. onClick is handed through from the
                    // caller unchanged.
                    Button(
                        onClick = onClick,
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                        content = emptyContent
                    )
                }
            }
        }
    }
}

@Composable
fun SimpleMessage(
    text: String = ""
) {
    ScreenWithBackground {
        Text(text = text)
    }
}

@Composable
fun MainScreen(
    deviceId: String?,
    sessionKey: String?,
    username: String?,
    expiration: String?,
    sysMessage: String?,
    isLoading: Boolean,
    channels: List<Channel?>?,
    loading: Boolean,
    errorMessage: String?,
    onSignOut: () -> Unit,
    onReload: () -> Unit,
    onChannelClick: (Channel) -> Unit,
    selectedIndex: Int?
) {
    // Only isLoading chooses the placeholder. The separate loading flag is just forwarded to
    // channelScreen, so the two flags act independently.
    if (isLoading) {
        EmptyState()
    } else {
        // The arguments are positional. Swapping adjacent ones such as username and expiration,
        // which are both String?, would still compile but show the wrong values.
        ChannelScreens.channelScreen(
            username,
            expiration,
            sysMessage,
            channels,
            loading,
            errorMessage,
            onSignOut,
            onReload,
            onChannelClick,
            selectedIndex
        )
    }
}

@Composable
fun EmptyState() {
    // EmptyState passes dialogContent, so the placeholder is the text "Dialog" centred over the
    // backdrop.
    ScreenWithBackground(content = dialogContent)
}
