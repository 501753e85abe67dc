/*
 * Forwards the stored title and flags to SimpleMessage, ignores the value of the Integer it
 * receives, and derives the changed argument from index.
 */
package app.ui.main;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that forwards its title and flags to {@link ScreenComponentsKt#SimpleMessage}.
 */
public final class ContentLambda2 implements Function2 {
    public final String title;

    public final int index;

    public final int flags;

    public ContentLambda2(String title, int index, int flags) {
        this.title = title;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        Composer composer = (Composer) left;
        ((Integer)right).intValue();

        // Bit 0 is always set before updateChangedFlags: index 4 gives 5, and index 5 stays 5.
        int mask = index | 0x1;
        ScreenComponentsKt.SimpleMessage(title, composer, RecomposeScopeImplKt.updateChangedFlags(mask), flags);
        return Unit.INSTANCE;
    }
}
