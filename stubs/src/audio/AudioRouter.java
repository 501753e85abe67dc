// Stand-in: no class behind this name can be had; only the members its callers use.
package audio;

/** The audio sink side that holds the current capabilities. */
public class AudioRouter {
    public AudioCapabilities capabilities;
}
