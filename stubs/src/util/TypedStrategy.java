// Stand-in: no class behind this name can be had; a trace-trimming strategy: keeps the first and last 512 frames of a longer trace.
package util;

import trace.TraceTrimmer;

public final class TypedStrategy implements TraceTrimmer {
    public final int kind;

    public TypedStrategy(final int kind) {
        this.kind = kind;
    }

    @Override
    public StackTraceElement[] trimStackTrace(final StackTraceElement[] trace) {
        if (trace.length <= 1024) {
            return trace;
        }
        final StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(trace, 0, trimmed, 0, 512);
        System.arraycopy(trace, trace.length - 512, trimmed, 512, 512);
        return trimmed;
    }
}
