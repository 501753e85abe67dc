// Stand-in: no class behind this name can be had; shortens a stack trace.
package trace;

public interface TraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] trace);
}
