/*
 * Draws the PIN linking screen as a column of title, optional PIN and status line, all in one ink
 * colour.
 */
package app.startup.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object StartupScreens {
    /**
     * The PIN linking screen: the PIN to enter on the service's website and the state of the
     * flow ("pending", "failed", "expired" or "success"; empty while the PIN is requested).
     */
    @JvmStatic
    @Composable
    fun screen(pin: String, visible: Boolean, state: String) {
        val ink = Color(0xFF1B1F24)
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Link this device", color = ink, style = MaterialTheme.typography.titleLarge)
            // Shown only when visible and non-empty, so an empty PIN adds no large blank text
            // line.
            if (visible && pin.isNotEmpty()) {
                Text(pin, color = ink, style = MaterialTheme.typography.displayMedium, fontWeight = FontWeight.Bold)
            }
            // Matching is exact and case-sensitive, so any other value, e.g. "Pending", shows the
            // requesting message.
            val status = when (state) {
                "pending" -> "Enter this PIN on the service's website. Waiting for it to be linked…"
                "failed" -> "PIN linking failed."
                "expired" -> "PIN expired."
                "success" -> "Device linked."
                else -> "Requesting a PIN…"
            }
            // The status line always shows, whatever the PIN's visibility.
            Text(status, color = ink)
        }
    }
}
