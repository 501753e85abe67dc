// Stand-in: no class behind this name can be had; only the members its callers use.
package checks;

public final class Conditions {
    /** Fails with IllegalStateException when the condition is false. */
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
