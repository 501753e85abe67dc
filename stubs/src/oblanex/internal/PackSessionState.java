// Stand-in: state of the running asset pack sessions (passed to the extraction components).
package oblanex.internal;

public class PackSessionState {
}
