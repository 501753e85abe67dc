// Stand-in: no class behind this name can be had; only the members its callers use.
package subtitles;

/** Options of one subtitle parse. */
public class ParseOptions {
}
