/*
 * Captures the arguments of one MaterialTheme call that takes a motion scheme, so Compose can run
 * that call again as a restart lambda. invoke passes the saved colours, motion scheme, shapes,
 * typography and content back to MaterialTheme together with the composer it receives. Its second
 * argument is ignored, and the saved change bits are adjusted before the call.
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

/** Recomposes ComposeSurface.MaterialTheme with a motion scheme with the arguments of its last call (kind 0, the one used). */
public final class MotionThemeRestart implements Function2 {
    public final ColorScheme colors;
    public final MotionScheme scheme;
    public final Shapes styles;
    public final Typography tokens;
    public final ComposableLambda content;
    /**
     * The change bits of the call being restarted; invoke always adds bit 0 before passing them
     * on.
     */
    public final int changed;
    public final int kind;

    public MotionThemeRestart(ColorScheme colors, MotionScheme scheme, Shapes styles, Typography tokens, ComposableLambda content,
               int changed, int kind) {
        this.colors = colors;
        this.scheme = scheme;
        this.styles = styles;
        this.tokens = tokens;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ComposeSurface.MaterialTheme(colors, scheme, styles, tokens, content, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
