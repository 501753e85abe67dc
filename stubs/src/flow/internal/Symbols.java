// Stand-in: the state flow's null surrogate (kotlinx.coroutines' own NULL symbol, internal to Kotlin callers).
package flow.internal;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;

public final class Symbols {
    public static final Object nullValue = NullSurrogateKt.NULL;

    private Symbols() {
    }
}
