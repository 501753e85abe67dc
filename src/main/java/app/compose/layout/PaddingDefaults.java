package app.compose.layout;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.FilledButtonTokens;

import androidx.compose.runtime.Composer;

import x.e0_2;

public abstract class PaddingDefaults {


    public static final e0_2 DefaultPadding;

    public static final float HorizontalPadding;

    public static final float VerticalPadding;

    static {
        float start = ButtonDimensions.ContentPaddingStart;
        float end = ButtonDimensions.ContentPaddingEnd;
        float large = 16;
        float small = 8;
        DefaultPadding = new e0_2(start, small, end, small);
        // The & on 0 or 1 ints evaluates every operand. end is the only value not written in this
        // block, and a NaN end fails >= 0 and throws.
        if (((end >= 0.0F ? 1 : 0) & ((large >= 0.0F ? 1 : 0) & (small >= 0.0F ? 1 : 0)) & (small >= 0.0F ? 1 : 0)) == 0) {
            throw new IllegalArgumentException("Padding must be non-negative");
        }
        float medium = 12;
        // These two checks use only literals; making 12, 8 or 16 negative sends the message to
        // an IllegalArgumentException.
        if (((medium >= 0.0F ? 1 : 0) & (small >= 0.0F ? 1 : 0) & (medium >= 0.0F ? 1 : 0) & (small >= 0.0F ? 1 : 0)) == 0) {
            throw new IllegalArgumentException("Padding must be non-negative");
        }
        if (((medium >= 0.0F ? 1 : 0) & (small >= 0.0F ? 1 : 0) & (large >= 0.0F ? 1 : 0) & (small >= 0.0F ? 1 : 0)) == 0) {
            throw new IllegalArgumentException("Padding must be non-negative");
        }
        HorizontalPadding = 58;
        VerticalPadding = ButtonDimensions.MinHeight;
    }

    /**
     * Builds the base scheme once and caches it with ColorSchemes. Every call returns a copy with
     * only the first color replaced by color.
     */
    public static ColorScheme defaultPadding(final long color, final Composer composer) {
        final long unspecified = graphics.Color.Unspecified;
        final androidx.compose.material3.ColorScheme colorTokens = (androidx.compose.material3.ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
        ColorScheme colors = (ColorScheme) ColorSchemes.getButtonColors(colorTokens);
        if (colors == null) {
            colors = new ColorScheme(
                    ColorSchemeKt.fromToken(colorTokens, FilledButtonTokens.INSTANCE.getContainerColor()),
                    ColorSchemeKt.fromToken(colorTokens, FilledButtonTokens.INSTANCE.getLabelTextColor()),
                    graphics.Color.copy(ColorSchemeKt.fromToken(colorTokens, FilledButtonTokens.INSTANCE.getDisabledContainerColor()), FilledButtonTokens.DisabledContainerOpacity),
                    graphics.Color.copy(ColorSchemeKt.fromToken(colorTokens, FilledButtonTokens.INSTANCE.getDisabledLabelTextColor()), FilledButtonTokens.DisabledLabelTextOpacity)
            );
            ColorSchemes.setButtonColors(colorTokens, colors);
        }
        // The stored scheme is never altered here. The other three colors follow copy's rule for
        // the value of graphics.Color.Unspecified.
        return colors.copy(color, unspecified, unspecified, unspecified);
    }
}
