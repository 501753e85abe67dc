@file:JvmName("a0_2")

package app.compose.layout

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/** The app's theme: material3's MaterialTheme; a null shapes or typography keeps the current one. */
@Composable
fun b(colorScheme: ColorScheme, shapes: Shapes?, typography: Typography?, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme, shapes ?: MaterialTheme.shapes, typography ?: MaterialTheme.typography, content)
}
