/*
 * Restart lambda that re-runs ColorAnimations.animateColor with the captured color, text style and
 * content. The last constructor argument is not stored. Instead of the changed argument, which is
 * only null-checked, invoke passes the constant 385 through updateChangedFlags.
 */
package app.animation;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ColorAnimationRunnable implements Function2 {
    public final long colorValue;

    public final TextStyle density;
    public final ComposableLambdaImpl content;

    public ColorAnimationRunnable(long colorValue, TextStyle density, ComposableLambdaImpl content, int ignored) {
        this.colorValue = colorValue;
        this.density = density;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(385);

        ColorAnimations.animateColor(colorValue, density, content, composer1, updateChangedFlags);

        return Unit.INSTANCE;
    }
}
