/*
 * Calling fail always throws IllegalStateException; the private constructor means the class is
 * only used through its static method.
 */
package app.callbacks;

/**
 * Marks a branch the program never takes (a callback list that nothing registers to, a map key that
 * is always null). Reaching it is a fault.
 */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new IllegalStateException("Unreachable code reached");
    }
}
