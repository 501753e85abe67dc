// Stand-in: no class behind this name can be had; only the members its callers use.
package checks;

/** Marks code that must not be reached. */
public final class Unreachable {
    private Unreachable() {
    }

    public static void raise() {
        throw new IllegalStateException();
    }
}
