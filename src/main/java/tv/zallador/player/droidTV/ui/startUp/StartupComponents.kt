/*
 * Shared pieces of the startup screen: two public colours, a brand header, a loading row and an
 * error block with a retry button. Ink is private, so only these composables draw with it.
 */
package tv.zallador.player.droidTV.ui.startUp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The startup screen's background. */
val Dark = Color(0xFF101418)

/** The startup card's colour; text on it is dark. */
val SoftWhite = Color(0xFFF4F5F7)

private val Ink = Color(0xFF1B1F24)

@Composable
fun BrandHero() {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Zallador TV", color = Ink, style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        // The tagline is Ink at 70 % alpha, lighter than the title.
        Text("Live TV on your television", color = Ink.copy(alpha = 0.7f), style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun LoadingState() {
    // Centred vertically so the spinner and text line up, 16 dp apart.
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator()
        Text("Checking this device…", color = Ink)
    }
}

@Composable
fun ErrorState(error: String, onRetry: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // This error colour is inline, not shared, so it changes only here.
        Text(error, color = Color(0xFFB00020))
        // The button keeps no state, so each click calls onRetry again.
        Button(onClick = onRetry) {
            Text("Retry")
        }
    }
}
