/*
 * Checks small layout helpers outside a composition. ListUpdateHandler folds a stream of
 * interactions into a SnapshotStateList, CenterPlacement places content centred in a given size,
 * and ColorScheme and PaddingValues have value equality and hashing. A new ListUpdateHandler is
 * made for each event but all of them share one list, so only the list carries state from one
 * event to the next.
 */
package app.compose.layout

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** ListUpdateHandler's kinds, CenterPlacement's offsets, and ColorScheme/PaddingValues copy, equality and hash. */
class LayoutRulesTest {
    private fun collect(kind: Int, vararg events: Interaction): List<Interaction> {
        val list = SnapshotStateList<Interaction>()
        // runBlocking is needed because emit is called from a coroutine. Using a new handler per
        // event shows that no state is kept inside the handler.
        runBlocking { events.forEach { ListUpdateHandler(list, kind).emit(it) } }
        return list
    }

    @Test
    fun startsAreKeptUntilTheirEnd_dragOnlyBeyondKind0() {
        val hover = HoverInteraction.Enter()
        val focus = FocusInteraction.Focus()
        val press = PressInteraction.Press(Offset.Zero)
        val press2 = PressInteraction.Press(Offset.Zero)
        val drag = DragInteraction.Start()
        val events = arrayOf(hover, focus, press, press2, drag, HoverInteraction.Exit(hover),
            PressInteraction.Release(press), PressInteraction.Cancel(press2))
        // Kind 0 ignores the drag. Hover and the two presses are removed by their Exit, Release
        // and Cancel, which leaves only the focus.
        assertEquals(listOf(focus), collect(0, *events))
        assertEquals(listOf(focus, drag), collect(1, *events))
        // Stop and Unfocus each remove their own start, so a closed pair leaves the list empty.
        assertEquals(emptyList<Interaction>(), collect(1, drag, DragInteraction.Stop(drag), focus, FocusInteraction.Unfocus(focus)))
        assertEquals(emptyList<Interaction>(), collect(2, drag, DragInteraction.Cancel(drag)))
    }

    /**
     * A fake Placeable with a fixed size that records where it was placed and reports no alignment
     * lines.
     */
    private class Content(width: Int, height: Int) : Placeable() {
        var at: IntOffset? = null
        init { measuredSize = IntSize(width, height) }
        override fun get(alignmentLine: AlignmentLine) = AlignmentLine.Unspecified
        override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
            at = position
        }
    }

    private fun placed(width: Int, height: Int, content: Content): IntOffset? {
        // Only the parent width and a left-to-right direction are supplied, so the placement is
        // never mirrored.
        val scope = object : Placeable.PlacementScope() {
            override val parentWidth = width
            override val parentLayoutDirection = LayoutDirection.Ltr
        }
        CenterPlacement(width, content, height)(scope)
        return content.at
    }

    @Test
    fun centersWithHalvesRounded_largerContentGoesNegative() {
        // (100 - 61) / 2 = 19.5 rounds to 20, and (40 - 20) / 2 = 10.
        assertEquals(IntOffset(20, 10), placed(100, 40, Content(61, 20)))
        // Content larger than the box gets negative offsets: (20 - 30) / 2 = -5, and (10 - 13) / 2
        // = -1.5, which rounds to -1.
        assertEquals(IntOffset(-5, -1), placed(20, 10, Content(30, 13)))
    }

    @Test
    fun copyKeeps16s_equalSchemesAndPaddingsHashAlike() {
        val scheme = ColorScheme(1L, 2L, 3L, 4L)
        // A copy argument of 16L keeps the current field. Any other value, including 0, replaces
        // it.
        assertEquals(ColorScheme(9L, 2L, 0L, 4L), scheme.copy(9L, 16L, 0L, 16L))
        assertEquals(scheme.hashCode(), ColorScheme(1L, 2L, 3L, 4L).hashCode())
        // The hash combines the four fields in order, multiplying by 31 at each step.
        assertEquals(((1L.hashCode() * 31 + 2L.hashCode()) * 31 + 3L.hashCode()) * 31 + 4L.hashCode(), scheme.hashCode())
        assertNotEquals(scheme, ColorScheme(1L, 2L, 3L, 5L))

        val padding = PaddingValues(1f, 2f, 3f, 4f, 5f)
        assertEquals(padding, PaddingValues(1f, 2f, 3f, 4f, 5f))
        assertEquals(padding.hashCode(), PaddingValues(1f, 2f, 3f, 4f, 5f).hashCode())
        // Swapping the first and last values breaks equality, so the fields are compared by
        // position.
        assertNotEquals(padding, PaddingValues(5f, 2f, 3f, 4f, 1f))
    }
}
