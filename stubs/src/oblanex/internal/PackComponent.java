// Stand-in: no class behind this name can be had; only the members its callers use.
package oblanex.internal;

/** A component of the asset pack graph. */
public interface PackComponent {
}
