/*
 * Draws a fixed 200 by 112 dp rounded tile for a channel inside a column. In dark theme the tile
 * shows the channel's logo, loaded asynchronously. Otherwise it shows the message text on a solid
 * tile whose colors follow focus. The caller owns focusedState, and reading its value during
 * composition makes a focus change recompose the tile. The title is used only as the image's
 * content description, and the message only in the light branch.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.api.model.Channel
import coil3.compose.AsyncImage

/**
 * Holds fixed inputs for one badge; a new instance is needed for new values, except for
 * focusedState, which is read live.
 */
class BadgeContent(
    private val isDarkTheme: Boolean,
    private val model: Channel,
    private val title: String,
    private val focusedState: MutableState<Boolean>,
    private val message: String
) {
    /**
     * As a member extension on ColumnScope, this can only be called where both this instance and a
     * ColumnScope receiver are in scope, for example inside with(badge) within a Column; the
     * ColumnScope receiver itself is not used.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        ) {
            // The fixed size gives both branches the same footprint, so switching theme does not
            // shift the layout.
            Box(
                modifier = Modifier.size(200.dp, 112.dp),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                // In dark theme focusedState is never read, so focus does not change the logo
                // tile's look.
                if (isDarkTheme) {
                    // Crop fills the whole box and trims the edges of a logo whose aspect ratio
                    // differs from 200:112.
                    AsyncImage(
                        model = model.logo,
                        contentDescription = title,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(8.dp)),
                        alignment = androidx.compose.ui.Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Focused badges swap the primary and on-primary colors
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                if (focusedState.value) MaterialTheme.colorScheme.onPrimary
                                else MaterialTheme.colorScheme.primary
                            ),
                        contentAlignment = androidx.compose.ui.Alignment.Center
                    ) {
                        // The text color is always the opposite of the tile background, so the two
                        // contrast in both focus states.
                        Text(
                            text = message,
                            color = if (focusedState.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.headlineMedium
                        )
                    }
                }
            }
        }
    }
}
