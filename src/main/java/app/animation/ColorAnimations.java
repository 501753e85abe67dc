package app.animation;

import graphics.Color;

import style.ColorScheme;
import style.ColorSpec;
import style.ColorSpecBuilder;

import theme.ColorProviders;
import theme.LocalColorScheme;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.CompositionLocal;
import runtime.ProvidedValue;
import runtime.RecomposeScope;

import composable.ComposableLambda;

public abstract class ColorAnimations {
    public static final ColorSpec defaultSpec = new ColorSpec(new ColorSpecBuilder());

    public static final void animateColor(long color, final ColorScheme density,
                                          final ComposableLambda content, Composer composer, int n) {

        composer.startGroup(-684938728);
        // The changed bits are 4 or 2 for color and 32 or 16 for density, combined with the
        // caller's n.
        int i = (composer.changed(color) ? 4 : 2) | n |
                (composer.changed(density) ? 32 : 16);

        // Skipping is possible only when i & 0x93 equals 0x92, meaning bits 2, 16 and 128 are set
        // and bit 0 is clear.
        if (!composer.shouldExecute(i & 1, (i & 0x93) != 146)) {
            composer.skipToGroupEnd();
        } else {
            ProvidedValue[] providedValueArr = new ProvidedValue[2];

            // Merge the color scheme with the ambient one
            CompositionLocal compositionLocal = LocalColorScheme.LOCAL;
            // The ambient scheme is read before it is overridden, so the merge starts from the
            // outer values.
            ColorScheme newColorScheme = ((ColorScheme) composer.consume(compositionLocal)).merge(density);

            // Provide the new color and color scheme
            providedValueArr[0] = ColorProviders.DEFAULT.provides(new Color(color));
            providedValueArr[1] = compositionLocal.provides(newColorScheme);

            // Provide both values for the content
            ComposerUtils.provide(providedValueArr, content, composer, 56);
        }

        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On restart the call repeats with the same color, density and content.
            endRestartGroup.block = new ColorAnimationRunnable(color, density, content, n);
        }
    }
}
