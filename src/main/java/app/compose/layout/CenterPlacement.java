package app.compose.layout;

import kotlin.Unit;

import androidx.compose.ui.layout.Placeable;
import kotlin.math.MathKt;

/** Places the measured content centered inside the given width and height. */
public final class CenterPlacement implements kotlin.jvm.functions.Function1 {
    public final int x;
    public final Placeable placeable;
    public final int height;

    public CenterPlacement(final int x, final Placeable placeable, final int height) {
        this.x = x;
        this.placeable = placeable;
        this.height = height;
    }

    @Override
    public final Object invoke(final Object o) {
        final Placeable.PlacementScope scope = (Placeable.PlacementScope)o;
        final Placeable placeable = this.placeable;
        // Halving in float keeps the fraction before roundToInt: x 100 and a width of 61 give 19.5.
        // Content larger than x or height gives a negative offset.
        scope.place(placeable, MathKt.roundToInt((this.x - placeable.getWidth()) / 2.0f), MathKt.roundToInt((this.height - placeable.getHeight()) / 2.0f), 0.0f);
        return Unit.INSTANCE;
    }
}
