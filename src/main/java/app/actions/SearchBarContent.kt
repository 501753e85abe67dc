/*
 * Draws a row with up to two small end-aligned labels, followed by an outlined search-icon button
 * that calls onClick. The button writes its focus into a remembered state through onFocusChanged.
 * That state sets the button's content color and border, so focusing it recolors both on the next
 * recomposition. Labels that are null or empty are left out, so the row may hold only the button.
 */
package app.actions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class TitleBarContent(
    private val primaryText: String?,
    private val secondaryText: String?,
    private val onClick: () -> Unit
) {
    /**
     * A member extension on ColumnScope, called like BadgeContent's; the ColumnScope receiver is
     * not used in the body.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        val colorTokens = MaterialTheme.colorScheme
        // spacedBy puts 10 dp only between the children present, so a missing label leaves no
        // extra gap.
        Row(
            modifier = Modifier.padding(0.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // isNullOrEmpty smart-casts primaryText to a non-null String for Text; secondaryText
            // below is handled the same way.
            if (!primaryText.isNullOrEmpty()) {
                Text(
                    text = primaryText,
                    color = colorTokens.onSurface,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            if (!secondaryText.isNullOrEmpty()) {
                Text(
                    text = secondaryText,
                    color = colorTokens.onSurfaceVariant,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // Tracks whether the button currently holds focus
            val focusedState = remember { mutableStateOf(false) }
            // When unfocused, the icon shares onSurfaceVariant with the secondary label; when
            // focused, it switches to primary.
            val textColor = if (focusedState.value) {
                colorTokens.primary
            } else {
                colorTokens.onSurfaceVariant
            }
            val border = if (focusedState.value) {
                BorderStroke(1.dp, colorTokens.primary)
            } else {
                // The unfocused border is the outline color at half alpha, while the focused
                // border uses full primary, matching the focused icon.
                BorderStroke(1.dp, colorTokens.outline.copy(alpha = 0.5f))
            }
            // The container is transparent, so only the border and the content color show focus.
            OutlinedButton(
                onClick = onClick,
                modifier = Modifier.onFocusChanged { focusedState.value = it.isFocused },
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = textColor
                ),
                border = border
            ) {
                // With a null content description, the button carries no text label for
                // accessibility services.
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null
                )
            }
        }
    }
}
