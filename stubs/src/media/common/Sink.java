// Stand-in: no class behind this name can be had; only the members its callers use.
package media.common;

/** Receives output values. */
public interface Sink {
    void accept(Object value);
}
