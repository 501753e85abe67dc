package app.compose.layout;

import app.compose.layout.x_2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.compose.functions.d0_2;
import app.compose.functions.f0_2;
import app.compose.functions.m0_2;

import w1.i;
import w1.n0_2;
import w1.v_2;

/**
 * Enlarges the measured content to the minimum size read from the composition local and
 * centers it, recording the centering offsets as alignment lines.
 */
public final class CenteredLayoutNode extends y0.l_2 implements i, v_2 {
    public LinkedHashMap alignmentLines;

    @Override
    public final f0_2 B(final n0_2 scope, final d0_2 measurable, final long constraints) {
        final float minSize = ((r2.f_2) w1.l_2.h(this, x_2.c)).a;
        float size = minSize;
        // A negative minimum clamps to 0. NaN is kept and turns enforcement off, leaving sizePx at
        // 0.
        if (minSize < 0.0f) {
            size = 0.0f;
        }
        final m0_2 placeable = measurable.t(constraints);
        // Enforcement needs A to be true, a size that is not NaN, and a size above 0.
        final boolean enforce = A && !Float.isNaN(size) && r2.f_2.a(size, 0.0f) > 0;
        int sizePx = 0;
        if (!Float.isNaN(size)) {
            sizePx = scope.R(size);
        }
        int width;
        if (enforce) {
            width = Math.max(placeable.a, sizePx);
        }
        else {
            width = placeable.a;
        }
        int height;
        if (enforce) {
            height = Math.max(placeable.b, sizePx);
        }
        else {
            height = placeable.b;
        }
        if (enforce) {
            LinkedHashMap alignmentLines;
            // Created once with capacity 2 and then reused. If enforcement later turns off, the
            // last offsets stay in the map and are still reported.
            if ((alignmentLines = this.alignmentLines) == null) {
                alignmentLines = new LinkedHashMap(2);
                this.alignmentLines = alignmentLines;
            }
            // Half the extra space, clamped at 0: sizePx 48 with width 30 gives 9, and width 60
            // gives 0.
            int round = Math.round((sizePx - placeable.a) / 2.0f);
            if (round < 0) {
                round = 0;
            }
            alignmentLines.put(x_2.b, round);
            final int verticalRound = Math.round((sizePx - placeable.b) / 2.0f);
            int offset;
            if (verticalRound < 0) {
                offset = 0;
            }
            else {
                offset = verticalRound;
            }
            alignmentLines.put(x_2.a, offset);
        }
        final LinkedHashMap currentLines = this.alignmentLines;
        Map lines;
        if (currentLines == null) {
            // Before any enforced pass, an empty map is reported.
            lines = ke.s_2.a;
        }
        else {
            lines = currentLines;
        }
        return scope.f0(width, height, lines, null, new CenterPlacement(width, placeable, height));
    }
}
