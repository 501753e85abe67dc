/*
 * The result is typed Object, so callers cast it to what they expect.
 */
package app.player.task;

/**
 * Owns a suspended call: resume runs it again with the continuation that was handed back.
 */
public interface PlayerOwner {
    Object resume(SuspendContinuation continuation);
}
