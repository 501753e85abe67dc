/*
 * Wraps material3's Surface for callers that pass colours as Long bit patterns. Each Long is
 * reinterpreted as an unsigned packed Color, a null shape falls back to RectangleShape, and the
 * elevation Float becomes dp.
 */
@file:JvmName("AppSurfaceKt")

package app.compose.layout

import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The app's surface: material3's Surface, with colours as packed Color values so Java can pass
 * them. Defaults (bits of the $default mask) take the shape, content colour and elevation.
 */
@Composable
fun AppSurface(
    modifier: Modifier,
    shape: Shape? = RectangleShape,
    color: Long,
    contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
    tonalElevation: Float = 0f,
    content: @Composable () -> Unit
) {
    // The color Long is converted with toULong, which keeps its bit pattern, so a value packed
    // from a Color round-trips exactly.
    Surface(modifier, shape ?: RectangleShape, Color(color.toULong()), Color(contentColor.toULong()), tonalElevation.dp, content = content)
}
