/*
 * Measures the wrapped content once and, when enforcement holds, reports a width and height of at
 * least the minimum size read from LocalMinimumInteractiveComponentSize, then leaves placement to
 * CenterPlacement, which centers the content in that box. The alignmentLines map lives on the node
 * across measure passes. An enforced pass creates it if needed and overwrites its two entries, a
 * later unenforced pass still reports the last stored entries, and an empty map is reported only
 * before the first enforced pass.
 */
package app.compose.layout;

import app.compose.layout.x_2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.compose.functions.d0_2;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.unit.Dp;
import w1.n0_2;
import w1.v_2;

/**
 * Enlarges the measured content to the minimum size read from the composition local and
 * centers it, recording the centering offsets as alignment lines.
 */
public final class CenteredLayoutNode extends y0.l_2 implements CompositionLocalConsumerModifierNode, v_2 {
    public LinkedHashMap alignmentLines;

    @Override
    public final MeasureResult B(final n0_2 scope, final d0_2 measurable, final long constraints) {
        final float minSize = ((Dp) CompositionLocalConsumerModifierNodeKt.currentValueOf(this, androidx.compose.material3.InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentSize())).getValue();
        float size = minSize;
        // Only negative values are clamped here; NaN fails the comparison and passes through to
        // the NaN checks below.
        if (minSize < 0.0f) {
            size = 0.0f;
        }
        final Placeable placeable = measurable.t(constraints);
        // Enforcement needs isAttached() to be true, a size that is not NaN, and a size above 0.
        final boolean enforce = isAttached() && !Float.isNaN(size) && r2.f_2.a(size, 0.0f) > 0;
        // Stays 0 for a NaN size, because scope.R is not called then.
        int sizePx = 0;
        if (!Float.isNaN(size)) {
            sizePx = scope.R(size);
        }
        int width;
        if (enforce) {
            // The content only ever grows: width 30 with sizePx 48 reports 48, and width 60
            // reports 60.
            width = Math.max(placeable.getWidth(), sizePx);
        }
        else {
            width = placeable.getWidth();
        }
        int height;
        if (enforce) {
            height = Math.max(placeable.getHeight(), sizePx);
        }
        else {
            height = placeable.getHeight();
        }
        if (enforce) {
            LinkedHashMap alignmentLines;
            if ((alignmentLines = this.alignmentLines) == null) {
                alignmentLines = new LinkedHashMap(2);
                this.alignmentLines = alignmentLines;
            }
            // Example: sizePx 48 and content width 31 give 8.5, which rounds to 9. Content wider
            // than sizePx gives a negative value, which is stored as 0.
            int round = Math.round((sizePx - placeable.getWidth()) / 2.0f);
            if (round < 0) {
                round = 0;
            }
            alignmentLines.put(x_2.b, round);
            final int verticalRound = Math.round((sizePx - placeable.getHeight()) / 2.0f);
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
            lines = kotlin.collections.MapsKt.emptyMap();
        }
        else {
            lines = currentLines;
        }
        return scope.f0(width, height, lines, null, new CenterPlacement(width, placeable, height));
    }
}
