// Stand-in: no class behind this name can be had; only the members its callers use.
package oblanex.internal;

/** Settings of the asset pack components. */
public class PackSettings {
}
