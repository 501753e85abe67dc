/*
 * Captures the arguments of one MaterialTheme call without a motion scheme, so Compose can run
 * that call again as a restart lambda. invoke hands the saved colours, shapes, typography and
 * content back with the composer it receives, and ignores its second argument.
 */
package app.compose.layout;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ComposeSurface.MaterialTheme (colours, shapes, typography) with the arguments of its last call. */
public final class ThemeRestart implements Function2 {
    public final ColorScheme colors;
    public final Shapes styles;
    public final Typography tokens;
    public final ComposableLambda content;
    /**
     * The change bits of the call being restarted, saved so the restart sees the same stability
     * information.
     */
    public final int changed;

    public ThemeRestart(ColorScheme colors, Shapes styles, Typography tokens, ComposableLambda content, int changed) {
        this.colors = colors;
        this.styles = styles;
        this.tokens = tokens;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // ORing in 1 marks the restarted call as forced, so its body runs; for example changed = 6
        // is passed on as updateChangedFlags(7).
        ComposeSurface.MaterialTheme(colors, styles, tokens, content, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
