/*
 * Tests AnimatedLayerNode and LayerElement through the tasks NodeUtils keeps per node. The
 * queuedKind helper reads the kind of the ModifierHolder stored under NodeKeys.LAYER, which shows
 * which layer update a call left pending. The element tests check that the owner holder is handed
 * to created and updated nodes, and that equality follows the holder object itself.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import node.NodeUtils;
import org.junit.Test;
import style.ModifierHolder;

/** AnimatedLayerNode's queued layer updates and LayerElement's node handling and identity. */
public class AnimationNodesTest {
    /**
     * Casts the task stored for the node under NodeKeys.LAYER to ModifierHolder and returns its
     * kind.
     */
    private static int queuedKind(AnimatedLayerNode node) {
        return ((ModifierHolder) NodeUtils.tasks.get(node).get(NodeKeys.LAYER)).getKind();
    }

    @Test
    public void drawQueuesItsUpdateBeforeFailingWithoutHolder_resetQueuesAnother() {
        AnimatedLayerNode node = new AnimatedLayerNode();
        // draw queues its kind 16 task before it fails on the missing modifierHolder, so the task
        // is present afterwards.
        assertThrows(NullPointerException.class, () -> node.draw(null));
        assertEquals(16, queuedKind(node));
        // onReset replaces the queued task with one of kind 17.
        node.onReset();
        assertEquals(17, queuedKind(node));
        node.modifierHolder = new ModifierHolder(14);
        // With a holder set, draw completes and queues kind 16 again.
        node.draw(null);
        assertEquals(16, queuedKind(node));
    }

    @Test
    public void elementGivesItsOwnerToNodes_andComparesOwnersByIdentity() {
        ModifierHolder owner = new ModifierHolder(14);
        LayerElement element = new LayerElement(owner);
        AnimatedLayerNode created = (AnimatedLayerNode) element.create();
        assertSame(owner, created.modifierHolder);
        AnimatedLayerNode other = new AnimatedLayerNode();
        // update puts the element's owner onto an existing node.
        element.update(other);
        assertSame(owner, other.modifierHolder);

        assertEquals(element, new LayerElement(owner));
        assertEquals(element.hashCode(), new LayerElement(owner).hashCode());
        // A different holder with the same kind is not equal, so equality compares holder
        // identity, not content.
        assertNotEquals(element, new LayerElement(new ModifierHolder(14)));
        // hashCode uses the owner, so a null owner throws.
        assertThrows(NullPointerException.class, () -> new LayerElement(null).hashCode());
    }
}
