package app.compose.layout;

import app.result.q_2;

import app.compose.functions.l0_2;
import app.compose.functions.m0_2;

/** Places the measured content centered inside the given width and height. */
public final class CenterPlacement implements xe.l_2 {
    public final int x;
    public final m0_2 placeable;
    public final int height;

    public CenterPlacement(final int x, final m0_2 placeable, final int height) {
        this.x = x;
        this.placeable = placeable;
        this.height = height;
    }

    @Override
    public final Object invoke(final Object o) {
        final l0_2 scope = (l0_2)o;
        final m0_2 placeable = this.placeable;
        // Halving in float keeps the fraction before ze.a_2.J: x 100 and a width of 61 give 19.5.
        // Content larger than x or height gives a negative offset.
        l0_2.h(scope, placeable, ze.a_2.J((this.x - placeable.a) / 2.0f), ze.a_2.J((this.height - placeable.b) / 2.0f));
        return q_2.a;
    }
}
