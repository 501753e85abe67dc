/*
 * Modifier element that creates and refreshes AnimatedLayerNode instances, handing each node the
 * ModifierHolder the element was built with. Equality compares that holder by identity, so
 * elements sharing a holder let Compose keep the node as is. A different holder leads to update,
 * which reassigns the holder and invalidates the node.
 */
package app.animation;

import style.ModifierHolder;

import androidx.compose.ui.node.ModifierNodeElement;
import node.NodeUtils;

import androidx.compose.ui.Modifier;

public final class LayerElement extends ModifierNodeElement {
    public final ModifierHolder owner;

    public LayerElement(ModifierHolder modifierHolder) {
        this.owner = modifierHolder;
    }

    @Override
    public final Modifier.Node create() {
        AnimatedLayerNode node = new AnimatedLayerNode();
        node.modifierHolder = owner;
        return node;
    }

    @Override
    public final void update(Modifier.Node modifierNodeBase) {
        AnimatedLayerNode node = (AnimatedLayerNode) modifierNodeBase;
        node.modifierHolder = owner;
        NodeUtils.invalidate(node);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LayerElement)) return false;
        return this.owner == ((LayerElement) obj).owner;
    }

    @Override
    public final int hashCode() {
        return this.owner.hashCode();
    }
}
