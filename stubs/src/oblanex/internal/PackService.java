// Stand-in: no class behind this name can be had; only the members its callers use.
package oblanex.internal;

/** The asset pack service. */
public class PackService {
}
