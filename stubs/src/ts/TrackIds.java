// Stand-in: no class behind this name can be had; only the members its callers use.
package ts;

/** Track id generator of a transport stream. */
public class TrackIds {
}
