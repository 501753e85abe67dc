/*
 * Runs ComposeSurface, CenteredLayoutNode and PaddingDefaults inside a real composition on a
 * Robolectric activity, and reads what they provide back out through captured local variables. The
 * Suppress annotation gives access to internal Compose members such as composableLambdaInstance.
 * Every test composes through compose, which idles the main looper so that composition and the
 * first layout pass have finished before the assertions read the captured values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.layout

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** ComposeSurface's theme, CenteredLayoutNode's minimum size and PaddingDefaults' colours, in a real composition. */
@RunWith(RobolectricTestRunner::class)
class ComposeLayoutTest {
    /**
     * setContent only schedules composition, so idling the main looper makes it and layout run
     * before the caller's assertions.
     */
    private fun compose(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun scaffoldProvidesTheSchemeTypographyAndSelectionColours() {
        val scheme = darkColorScheme(primary = Color.Red)
        var seen = emptyList<Any?>()
        val content: @Composable () -> Unit = {
            seen = listOf(MaterialTheme.colorScheme, LocalTextStyle.current, LocalTextSelectionColors.current,
                ComposeSurface.LocalMotionScheme.current)
        }
        // The two nulls leave the theme's other inputs unset, so the content is expected to see
        // the default Typography's bodyLarge as its text style.
        compose { ComposeSurface.MaterialTheme(scheme, null, null, composableLambdaInstance(1, true, content), currentComposer, 0) }
        assertSame(scheme, seen[0])
        assertEquals(Typography().bodyLarge, seen[1])
        // The selection handle uses the primary colour and the background uses the primary at 40%
        // alpha, which here is red and red at 0.4.
        assertEquals(TextSelectionColors(Color.Red, Color.Red.copy(alpha = 0.4f)), seen[2])
        assertTrue(seen[3] is MotionScheme)
    }

    /**
     * A minimal modifier element that attaches a new CenteredLayoutNode. Because equality is by
     * identity, every use compares as the same element.
     */
    private object Centered : ModifierNodeElement<CenteredLayoutNode>() {
        override fun create() = CenteredLayoutNode()
        override fun update(node: CenteredLayoutNode) {}
        override fun equals(other: Any?) = other === this
        override fun hashCode() = 0
    }

    /** Width, height, left and top line of a [content]-dp box under a minimum of [minimum]. */
    private fun measured(minimum: Dp, content: Dp): List<Int> {
        var result = emptyList<Int>()
        compose {
            // A density of 1 makes one dp equal one pixel, so the asserted sizes and offsets read
            // directly in dp.
            CompositionLocalProvider(LocalDensity provides Density(1f), LocalMinimumInteractiveComponentSize provides minimum) {
                Layout({ Box(Modifier.then(Centered).size(content)) }) { measurables, constraints ->
                    val p = measurables[0].measure(constraints)
                    // The two alignment lines are read in the order the KDoc above gives, left and
                    // then top. They show where the content sits inside the enlarged box.
                    result = listOf(p.width, p.height, p[x_2.b], p[x_2.a])
                    layout(p.width, p.height) { p.place(0, 0) }
                }
            }
        }
        return result
    }

    @Test
    fun contentIsEnlargedToTheMinimumAndCentred() {
        // A 30 dp box under a 48 dp minimum grows to 48 and is placed at (48 - 30) / 2 = 9 on each
        // axis. A 60 dp box is already over the minimum, so it keeps its size and sits at 0.
        assertEquals(listOf(48, 48, 9, 9), measured(48.dp, 30.dp))
        assertEquals(listOf(60, 60, 0, 0), measured(48.dp, 60.dp))
        val none = AlignmentLine.Unspecified
        // A negative or Unspecified minimum turns enlargement off, so the box stays 30 dp and no
        // alignment line is reported.
        assertEquals(listOf(30, 30, none, none), measured((-1).dp, 30.dp))
        assertEquals(listOf(30, 30, none, none), measured(Dp.Unspecified, 30.dp))
    }

    @Test
    fun buttonColoursReplaceOnlyTheContainerColour() {
        val scheme = darkColorScheme()
        var first: ColorScheme? = null
        var second: ColorScheme? = null
        compose {
            MaterialTheme(scheme) {
                // defaultPadding takes a colour as a Long, so Color.value, which is a ULong, is
                // passed as its Long bits.
                first = PaddingDefaults.defaultPadding(Color.Red.value.toLong(), currentComposer)
                second = PaddingDefaults.defaultPadding(Color.Unspecified.value.toLong(), currentComposer)
            }
        }
        // A specified colour replaces only the container colour. Content stays onPrimary, and the
        // two disabled colours are onSurface at 12% and 38% alpha.
        assertEquals(ColorScheme(Color.Red.value.toLong(), scheme.onPrimary.value.toLong(),
            scheme.onSurface.copy(alpha = 0.12f).value.toLong(), scheme.onSurface.copy(alpha = 0.38f).value.toLong()), first)
        // With Color.Unspecified the container falls back to the scheme's primary. In copy, 16L
        // leaves a field unchanged, so only the first field differs from the red result.
        assertEquals(first!!.copy(scheme.primary.value.toLong(), 16L, 16L, 16L), second)
    }
}
