// Stand-in: no class behind this name can be had; only the members its callers use.
package failures;

/** Throws parse and state failures. */
public final class Failures {
    private Failures() {
    }

    public static void propagate(Exception cause) {
        throw new IllegalArgumentException(cause);
    }

    public static void failWith(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
