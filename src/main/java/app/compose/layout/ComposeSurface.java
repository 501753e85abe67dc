/*
 * Two theme entry points for composition. The six-argument MaterialTheme records in dirty which of
 * its five arguments changed, and it skips its body when none did and the composer allows
 * skipping. Otherwise it wraps content in BodyTextContent with the typography and hands it to
 * CompositionLocalProvider along with the color scheme, motion scheme, ripple indication, shapes,
 * remembered selection colors and typography. The five-argument overload resolves shapes and
 * typography from the current locals unless the caller's are kept, reads the motion scheme from
 * LocalMotionScheme and delegates. Each overload registers a restart object so it can be called
 * again with the same arguments.
 */
package app.compose.layout;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ComposeSurface {
    /**
     * Provided by the six-argument overload and read by the five-argument one; with no provider, a
     * read yields a new MotionScheme.
     */
    public static final StaticProvidableCompositionLocal LocalMotionScheme;

    static {
        CompositionLocalKt.staticCompositionLocalOf((Function0) () -> Boolean.FALSE);
        LocalMotionScheme = new StaticProvidableCompositionLocal((Function0) () -> new MotionScheme());
    }

    public static final void MaterialTheme(final ColorScheme colors, final MotionScheme scheme,
                                     final Shapes styles, final Typography tokens,
                                     final ComposableLambda content, final Composer composer, final int changed) {
        // Paired with endRestartGroup, which both branches reach before updateScope.
        composer.startRestartGroup(904511636);
        int dirty;
        // Each argument has a slot in changed and dirty: colors 0x6, scheme 0x30, styles 0x180,
        // tokens 0xC00 and content 0x6000. A zero slot means the caller gave no answer, so the
        // composer is asked, and the slot gets its higher bit (4 for colors) on a change or its
        // lower bit (2) otherwise.
        if ((changed & 6) == 0x0) {
            dirty = (composer.changed(colors) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= composer.changed(scheme) ? 32 : 16;
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= composer.changed(styles) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0x0) {
            dirty |= composer.changed(tokens) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0x0) {
            // content is tested with composer.changedInstance; the other four use composer.changed.
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        }
        // 0x2492 is the lower bit of all five slots, so the body is skipped only when every slot
        // carries that bit, bit 0 is clear and getSkipping() is true. One changed argument, for
        // example colors giving 4, forces the body to run.
        if ((dirty & 0x2493) != 0x2492 || !composer.getSkipping()) {
            composer.startDefaults();
            if ((changed & 0x1) != 0x0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            final IndicationNodeFactory localValue = Ripples.ripple();
            final long colorValue = ColorSchemes.primary(colors);
            // composer.changed and rememberedValue both advance through the composer's stored
            // slots, so this order must stay the same on every pass.
            final boolean colorChanged = composer.changed(colorValue);
            Object remembered = composer.rememberedValue();
            // Rebuilt only when composer.changed reports a change or nothing is stored. It pairs
            // colorValue with graphics.Color.copy(colorValue, 0.4f).
            if (colorChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = f0.c_2.create(colorValue, graphics.Color.copy(colorValue, 0.4f));
                composer.updateRememberedValue(remembered);
            }
            final TextSelectionColors colorPair = (TextSelectionColors) remembered;
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[] { ColorSchemeKt.getLocalColorScheme().provides(colors), ComposeSurface.LocalMotionScheme.provides(scheme), IndicationKt.getLocalIndication().provides(localValue), ShapesKt.getLocalShapes().provides(styles), TextSelectionColorsKt.getLocalTextSelectionColors().provides(colorPair), TypographyKt.getLocalTypography().provides(tokens) }, (Function2) ComposableLambdaKt.rememberComposableLambda(-1750539308, true, new BodyTextContent(1, tokens, content), composer, 54), composer, 56);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        // With no scope, the method returns without an update. Otherwise it captures the same
        // arguments and the original changed.
        if (scope == null) {
            return;
        }
        scope.updateScope(new MotionThemeRestart(colors, scheme, styles, tokens, content, changed, 0));
    }

    public static final void MaterialTheme(final ColorScheme colors, Shapes styles, Typography tokens, final ComposableLambda content, final Composer composer, final int changed) {
        composer.startRestartGroup(-449719819);
        // The styles and tokens slots are set to their lower bits 0x10 and 0x80 without asking the
        // composer, and the content slot holds only what the caller passed.
        final int dirty = (composer.changed(colors) ? 4 : 2) | changed | 0x90;
        Shapes usedStyles;
        Typography usedTokens;
        if ((dirty & 0x493) != 0x492 || !composer.getSkipping()) {
            composer.startDefaults();
            // The caller's styles and tokens are kept only when bit 0 of changed is set and
            // getDefaultsInvalid() is false. Otherwise both are read from LocalShapes and LocalTypography.
            if ((changed & 0x1) != 0x0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            else {
                styles = (Shapes) composer.consume(ShapesKt.getLocalShapes());
                tokens = (Typography) composer.consume(TypographyKt.getLocalTypography());
            }
            final int masked = dirty & ~0x3F0;
            usedStyles = styles;
            usedTokens = tokens;
            composer.endDefaults();
            // masked & 0xE keeps only bits 1 to 3, so the callee's scheme, styles and tokens slots
            // are zero and the callee asks the composer about them itself. 0x6000 fills the
            // content slot, so the callee skips changedInstance and counts content as unchanged.
            MaterialTheme(colors, (MotionScheme) composer.consume(ComposeSurface.LocalMotionScheme), usedStyles, usedTokens, content, composer, masked & 0xE | 0x6000);
        }
        else {
            composer.skipToGroupEnd();
            usedTokens = tokens;
            usedStyles = styles;
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Receives usedStyles and usedTokens, so a restart reuses the values after any local
        // lookup rather than the caller's arguments.
        scope.updateScope(new ThemeRestart(colors, usedStyles, usedTokens, content, changed));
    }
}
