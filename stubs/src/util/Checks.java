// Stand-in: precondition helpers; fail() reports a provider read before it was set.
package util;

public final class Checks {
    private Checks() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }
}
