/*
 * Holds the string key under which graphics-layer updates are queued; the private constructor
 * means the class is never instantiated.
 */
package app.animation;

/** Keys under which the animation nodes queue their updates. */
public final class NodeKeys {
    /** The key of a node's graphics-layer update. */
    public static final String LAYER = "app.animation.LAYER";

    private NodeKeys() {
    }
}
