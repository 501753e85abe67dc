/*
 * Runs ColorAnimations.animateColor inside a real composition in a Robolectric activity. The
 * content lambda captures the LocalContentColor and LocalTextStyle that animateColor provides. An
 * outer provider sets a text style, so the test can see that the given style is merged over the
 * outer one rather than replacing it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class)

package app.animation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** animateColor as a composition runs it: the content sees the colour and the merged text style. */
@RunWith(RobolectricTestRunner::class)
class ColorAnimationsTest {
    @Test
    fun providesTheColorAndTheStyleMergedIntoTheOuterOne() {
        var color: Color? = null
        var style: TextStyle? = null
        // The content lambda is built by hand as a ComposableLambdaImpl so it can be passed where
        // animateColor takes content; it records what the two composition locals hold.
        val content = ComposableLambdaImpl(1, true, { c: Composer, _: Int ->
            color = c.consume(LocalContentColor)
            style = c.consume(LocalTextStyle)
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalTextStyle provides TextStyle(fontSize = 20.sp, color = Color.Green)) {
                // The colour is passed as the long taken from Color.value.
                ColorAnimations.animateColor(Color.Red.value.toLong(), TextStyle(color = Color.Blue), content, currentComposer, 0)
            }
        }
        // Runs pending main looper work so composition has happened before the asserts.
        ShadowLooper.idleMainLooper()
        assertEquals(Color.Red, color)
        // The font size comes from the outer style and the colour from the given one.
        assertEquals(TextStyle(fontSize = 20.sp, color = Color.Blue), style)
    }
}
