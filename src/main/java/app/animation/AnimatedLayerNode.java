/*
 * Draw-phase modifier node whose draw and onReset each post a new ModifierHolder, built with
 * different constructor arguments, to NodeUtils.updateTask under NodeKeys.LAYER.
 */
package app.animation;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import style.ModifierHolder;

import androidx.compose.ui.node.DrawModifierNode;
import node.NodeUtils;

import androidx.compose.ui.Modifier;

public final class AnimatedLayerNode extends Modifier.Node implements DrawModifierNode {
    public ModifierHolder modifierHolder;

    @Override
    public final void draw(ContentDrawScope drawScope) {

        final ModifierHolder block = new ModifierHolder(16);
        NodeUtils.updateTask(this, NodeKeys.LAYER, block);
        // After the task is posted, this throws NullPointerException if modifierHolder was never
        // set; LayerElement assigns it in both create and update.
        this.modifierHolder.getClass();
    }

    @Override
    public final void onReset() {
        final ModifierHolder block = new ModifierHolder(17);
        NodeUtils.updateTask(this, NodeKeys.LAYER, block);
    }
}
