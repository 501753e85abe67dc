/*
 * Exercises PlayerTask, which picks its work from the integer kind passed first. Kind 9 applies a
 * SequenceUpdate to PlayerControls, kind 21 runs a SchedulerTask and counts down a latch, and kind
 * 28 runs another task under a ResourceSession's lock. Kind 25 dispatches an event to a
 * ListenerRegistry. The state-update tests build PlayerControls by hand and read
 * controls.lastApplied, the array of values the last applied update produced. A further test
 * covers how SuspendContinuation records a resumption.
 */
package app.player.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.media.PeriodHolder;
import app.media.PlayerControls;
import app.media.PlayerStateSnapshot;
import app.media.PlaylistTimeline;
import ids.MediaId;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import registry.ListenerRegistry;
import resources.LockHolder;
import resources.ResourceSession;
import scheduling.SchedulerTask;
import sequence.SequenceUpdate;
import timeline.TimelineSnapshot;

public class PlayerTaskTest {
    /**
     * Builds one update: the delta subtracted from pendingRequests, an optional pending position,
     * and the target state.
     */
    private static SequenceUpdate update(int delta, boolean hasPosition, int position, Object state) {
        SequenceUpdate u = new SequenceUpdate();
        u.delta = delta;
        u.hasPosition = hasPosition;
        u.positionValue = position;
        u.state = state;
        return u;
    }

    @Test
    public void stateUpdatesApplyOnlyWhenTheBatchReachesZeroWithPeriodOffset() {
        TimelineSnapshot item = new TimelineSnapshot();
        // The target holds one item at position 5000; the controls start from another id, "q", so
        // a change is reported.
        PlayerStateSnapshot state = new PlayerStateSnapshot(new PlaylistTimeline(new TimelineSnapshot[] {item}), new MediaId("p", false), 5000L, 0L);
        PlayerControls controls = new PlayerControls(new PlayerStateSnapshot(new TimelineSnapshot(), new MediaId("q", false), 0L, 0L));
        controls.periodHolders.add(new PeriodHolder());
        controls.periodInfo.offset = 2000L;
        controls.currentWindowIndex = 4;
        // Each task subtracts its delta. The first run takes 2 to 1 and applies nothing, and the
        // second takes it to 0 and applies.
        controls.pendingRequests = 2;
        new PlayerTask(9, controls, update(1, true, 3, state)).run();
        assertNull(controls.lastApplied);
        new PlayerTask(9, controls, update(1, false, 0, state)).run();
        // The position flag and the 3 come from the first update even though the second had none,
        // so a pending position is kept across the batch. 7000 is the state's 5000 plus the period
        // offset 2000, and 4 is the current window.
        assertArrayEquals(new Object[] {state, 1, true, 3, 7000L, 4, false}, controls.lastApplied);
        // Holders are matched to timeline items by index, and each one takes its item's timeline.
        assertSame(item, ((PeriodHolder) controls.periodHolders.get(0)).timeline);
        // Without a pending position nothing changed: unset position and window -1.
        controls.pendingRequests = 1;
        new PlayerTask(9, controls, update(1, false, 0, state)).run();
        assertArrayEquals(new Object[] {state, 1, false, 3, -9223372036854775807L, -1, false}, controls.lastApplied);
    }

    @Test
    public void aPendingPositionAtTheSamePeriodAndPositionReportsNoChange() {
        PlaylistTimeline timeline = new PlaylistTimeline(new TimelineSnapshot[] {new TimelineSnapshot()});
        PlayerStateSnapshot state = new PlayerStateSnapshot(timeline, new MediaId("p", false), 5000L, 0L);
        // The controls already show the same timeline, id and position, so the pending position 3
        // is reported as no change.
        PlayerControls controls = new PlayerControls(new PlayerStateSnapshot(timeline, new MediaId("p", false), 5000L, 0L));
        controls.periodHolders.add(new PeriodHolder());
        controls.pendingRequests = 1;
        new PlayerTask(9, controls, update(1, true, 3, state)).run();
        assertArrayEquals(new Object[] {state, 1, false, 3, -9223372036854775807L, -1, false}, controls.lastApplied);
    }

    @Test(expected = IllegalStateException.class)
    public void stateUpdateFailsWhenItemsAndHoldersDiffer() {
        PlayerStateSnapshot state = new PlayerStateSnapshot(new PlaylistTimeline(new TimelineSnapshot[] {new TimelineSnapshot()}), new MediaId("p", false), 0L, 0L);
        // The new timeline has one item but the controls have no period holders; this mismatch
        // throws.
        PlayerControls controls = new PlayerControls(state);
        controls.pendingRequests = 1;
        new PlayerTask(9, controls, update(1, false, 0, state)).run();
    }

    @Test
    public void schedulerLatchIsReleasedEvenWhenSchedulingFailsAndWrappedTaskRunsUnderLock() {
        CountDownLatch latch = new CountDownLatch(1);
        // The latch reaches zero after the run, even when scheduling fails.
        new PlayerTask(21, new SchedulerTask(), latch).run();
        assertEquals(0, latch.getCount());
        ResourceSession session = new ResourceSession();
        int[] released = {0};
        session.releaser = (resources.ResourceReleaser) () -> released[0]++;
        LockHolder lock = new LockHolder();
        session.lockHolder = lock;
        CountDownLatch inner = new CountDownLatch(1);
        // Kind 28 takes the session's lock once, runs the wrapped kind-21 task, which releases its
        // latch, and calls the releaser once.
        new PlayerTask(28, session, new PlayerTask(21, new SchedulerTask(), inner)).run();
        assertEquals(1, released[0]);
        assertEquals(1, lock.acquired);
        assertEquals(0, inner.getCount());
    }

    @Test
    public void registryDispatchCallsOnlyListenersPresentAtStart() {
        ListenerRegistry reg = new ListenerRegistry();
        ArrayList<Object> calls = new ArrayList<>();
        // This listener adds another while being dispatched to. The dispatch only calls listeners
        // present when it started, so "late" is never recorded.
        reg.listeners.add((registry.RegistryListener) (event, replay) -> {
            calls.add(event);
            reg.listeners.add((registry.RegistryListener) (e, r) -> calls.add("late"));
        });
        events.RegistryEvent event = new events.RegistryEvent();
        new PlayerTask(25, reg, event).run();
        assertEquals(1, calls.size());
        assertSame(event, calls.get(0));
    }

    @Test
    public void resumedContinuationSetsTheSignBitAndKeepsTheResult() {
        SuspendContinuation[] seen = new SuspendContinuation[1];
        SuspendContinuation continuation = new SuspendContinuation(c -> {
            seen[0] = c;
            return "again";
        }, null);
        // The resume keeps the low label bits and sets the sign bit, so 3 becomes
        // Integer.MIN_VALUE | 3. It stores "value" as the result and returns what the lambda gives
        // when called with the continuation itself.
        continuation.label = 3;
        assertEquals("again", continuation.invokeSuspend("value"));
        assertSame(continuation, seen[0]);
        assertEquals(Integer.MIN_VALUE | 3, continuation.label);
        assertEquals("value", continuation.result);
    }
}
