// Stand-in: no class behind this name can be had; only the members its callers use.
package audio;

/** Set on a holder when audio routing changes are followed. */
public interface AudioRoutingListener {
}
