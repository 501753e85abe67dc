/*
 * Composable that gives its content a color as LocalContentColor and the ambient text style merged
 * with a given TextStyle. It runs inside a restart group that registers ColorAnimationRunnable, so
 * the same call can be replayed on recomposition.
 */
package app.animation;

import graphics.Color;

import androidx.compose.ui.text.TextStyle;
import style.ColorSpec;
import style.ColorSpecBuilder;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ColorAnimations {
    public static final ColorSpec defaultSpec = new ColorSpec(new ColorSpecBuilder());

    public static final void animateColor(long color, final TextStyle density,
                                          final ComposableLambdaImpl content, Composer composer, int n) {

        composer.startRestartGroup(-684938728);
        // Bit 4 or 2 records whether color changed, and bit 32 or 16 whether the style changed;
        // both are combined with the caller's n.
        int i = (composer.changed(color) ? 4 : 2) | n |
                (composer.changed(density) ? 32 : 16);

        // Work is skipped only when the masked bits equal 146 and the composer allows skipping.
        // With n 384 and nothing changed, i is 402 and 402 & 0x93 is 146, while any n with its
        // lowest bit set gives a bit-1 result that never matches.
        if (!((i & 0x93) != 146 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            ProvidedValue[] providedValueArr = new ProvidedValue[2];

            // Merge the color scheme with the ambient one
            ProvidableCompositionLocal compositionLocal = TextKt.getLocalTextStyle();
            TextStyle newColorScheme = ((TextStyle) composer.consume(compositionLocal)).merge(density);

            // Provide the new color and color scheme
            providedValueArr[0] = ContentColorKt.getLocalContentColor().provides(Color.box(color));
            providedValueArr[1] = compositionLocal.provides(newColorScheme);

            // Provide both values for the content
            CompositionLocalKt.CompositionLocalProvider(providedValueArr, (kotlin.jvm.functions.Function2) content, composer, 56);
        }

        // When a restart scope exists, the runnable is attached so a later recomposition can call
        // back in with the same arguments.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ColorAnimationRunnable(color, density, content, n));
        }
    }
}
