/*
 * Composable content that installs the body-large text style around another composable. invoke
 * receives the composer and the change bits, reads the typography from first and the content from
 * second, and skips the whole group when nothing changed and the composer allows skipping.
 */
package app.compose.layout;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of ComposeSurface. Kind 1 (the one ComposeSurface.MaterialTheme uses) provides the
 * typography's bodyLarge as the text style around the content.
 */
public final class BodyTextContent implements Function2 {
    public final int kind;
    /**
     * For kind 1 this is the Typography whose bodyLarge style is provided.
     */
    public final Object first;
    /**
     * For kind 1 this is the composable content, run under the provided style.
     */
    public final Object second;

    public BodyTextContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        Composer composer = (Composer) left;
        int changed = (Integer) right;
        // The body is skipped only when the low two bits equal 2 and the composer is skipping; for
        // example changed = 2 with skipping true jumps to the group end, while changed = 3 always
        // runs it.
        if ((changed & 0x3) != 0x2 || !composer.getSkipping()) {
            TextKt.ProvideTextStyle(((Typography) first).getBodyLarge(), (Function2) second, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
