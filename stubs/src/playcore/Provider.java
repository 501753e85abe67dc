// Stand-in: no class behind this name can be had; only the members its callers use.
package playcore;

/** Provides an instance. */
public interface Provider {
    Object get();
}
