/*
 * Holds the state that batched updates change. applyPlayerState replaces the current snapshot and
 * records its arguments; the pending counts, the position and the period holders are left to other
 * code.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;
import timeline.PeriodInfo;

/**
 * The player's side that applies batched state updates: pending counts and position, the current
 * state, one holder per playlist item. applyPlayerState makes the given state current and keeps the
 * arguments of the last call.
 */
public class PlayerControls {
    public int pendingRequests;
    public int pendingPosition;
    public boolean pendingFlag;
    public PlayerStateSnapshot currentSnapshot;
    /**
     * -1 means no window index has been set yet; getCurrentWindowIndex returns it as is.
     */
    public int currentWindowIndex = -1;
    public long currentPositionMs;
    public final List periodHolders = new ArrayList();
    public final PeriodInfo periodInfo = new PeriodInfo();
    public Object[] lastApplied;

    public PlayerControls(final PlayerStateSnapshot current) {
        this.currentSnapshot = current;
    }

    public int getCurrentWindowIndex() {
        return currentWindowIndex;
    }

    public void applyPlayerState(final PlayerStateSnapshot state, final int operation, final boolean positionChanged, final int discontinuityReason, final long positionMs, final int windowIndex, final boolean seek) {
        // The arguments are boxed in call order, so index 4 holds positionMs and index 6 holds
        // seek; each call replaces the previous array.
        this.lastApplied = new Object[] {state, operation, positionChanged, discontinuityReason, positionMs, windowIndex, seek};
        // Only the snapshot becomes current; currentWindowIndex and currentPositionMs keep their
        // old values even though windowIndex and positionMs are passed.
        this.currentSnapshot = state;
    }
}
