package app.animation;

import app.result.Unit;

import style.ColorScheme;

import runtime.Composer;
import runtime.ComposerUtils;

import composable.ComposableLambda;

import functions.Function2;

public final class ColorAnimationRunnable implements Function2 {
    public final long colorValue;

    public final ColorScheme density;
    public final ComposableLambda content;

    /**
     * The last argument is not stored.
     */
    public ColorAnimationRunnable(long colorValue, ColorScheme density, ComposableLambda content, int ignored) {
        this.colorValue = colorValue;
        this.density = density;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // Replays use the constant 385 rather than the original n. The incoming changed value is
        // only null-checked.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(385);

        ColorAnimations.animateColor(colorValue, density, content, composer1, updateChangedFlags);

        return Unit.INSTANCE;
    }
}
