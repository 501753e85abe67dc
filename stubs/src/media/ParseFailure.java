// Stand-in: no class behind this name can be had; only the members its callers use.
package media;

/** Input that can't be parsed. */
public class ParseFailure extends Exception {
    public ParseFailure(String message) {
        super(message);
    }
}
