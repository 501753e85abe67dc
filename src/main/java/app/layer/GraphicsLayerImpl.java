/*
 * Wraps an Android RenderNode with cached layer properties and applies clipping and compositing to
 * it. The constructor sets defaults and leaves the node with no compositing layer and overlapping
 * rendering on. updateClipping syncs the node's two clip flags from clipRequested and clip, and
 * applyLayerType chooses a compositing mode from layerType and compositingStrategy.
 */
package app.layer;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RenderNode;

import app.core.CompositeHandler;

import graphics.Color;

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

public final class GraphicsLayerImpl {
    public final CompositeHandler lock;
    public final CanvasDrawScope drawScope;
    public final RenderNode renderNode;
    public long position = 0L;
    public float alpha = 1.0f;
    public int compositingStrategy;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public long size;
    public long pivotOffset;
    public float rotationZ;
    public float shadowElevation = 8.0f;
    public boolean clip;
    public int layerType = 0;
    public Paint paint;
    public Matrix matrix;
    public boolean clipRequested;
    /**
     * clipApplied and outlineApplied cache what was last written to the node, so updateClipping
     * calls the RenderNode setters only when a value changes.
     */
    public boolean clipApplied;
    public boolean outlineApplied;

    public void updateClipping() {
        boolean clipRequested = this.clipRequested;
        // At most one clip mode is on: with clipRequested true, clip false selects bounds clipping
        // and clip true selects outline clipping; with clipRequested false both are off.
        boolean clipApplied = clipRequested && !clip;
        boolean clipOutline = clipRequested && clip;

        RenderNode node = renderNode;

        if (clipApplied != this.clipApplied) {
            this.clipApplied = clipApplied;
            node.setClipToBounds(clipApplied);
        }

        if (clipOutline != outlineApplied) {
            this.outlineApplied = clipOutline;
            node.setClipToOutline(clipOutline);
        }
    }

    public void applyCompositing(RenderNode node, int n) {
        final Paint paint1 = this.paint;
        // Mode 1 forces a compositing layer using paint, and mode 2 drops the layer and reports no
        // overlapping rendering. Every other value, such as the constructor's 0, drops the layer
        // but keeps overlapping rendering.
        if (n == 1) {

            node.setUseCompositingLayer(true, paint1);
            node.setHasOverlappingRendering(true);

        } else if (n == 2) {

            node.setUseCompositingLayer(false, paint1);
            node.setHasOverlappingRendering(false);

        } else {

            node.setUseCompositingLayer(false, paint1);
            node.setHasOverlappingRendering(true);
        }
    }

    public void applyLayerType() {

        int n = this.layerType;
        RenderNode node = renderNode;

        // A compositingStrategy other than 3, or a layerType of 1, forces mode 1. Only with
        // strategy 3 does layerType decide, so the defaults of 3 and 0 give mode 0.
        if (n == 1 || compositingStrategy != 3) {
            applyCompositing(node, 1);

        } else {
            applyCompositing(node, n);
        }
    }

    public GraphicsLayerImpl() {
        CompositeHandler lock = new CompositeHandler(22);
        CanvasDrawScope drawScope = new CanvasDrawScope();
        this.lock = lock;
        this.drawScope = drawScope;
        RenderNode renderNode = new RenderNode("graphicsLayer");
        this.renderNode = renderNode;
        this.position = 0L;
        renderNode.setClipToBounds(false);
        applyCompositing(renderNode, 0);
        this.alpha = 1.0f;
        this.compositingStrategy = 3;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        long unspecified = Color.Unspecified;
        this.size =  unspecified;
        this.pivotOffset = unspecified;
        this.shadowElevation = 8.0f;
        this.layerType = 0;
    }
}
