/*
 * Tracks one back gesture at a time over a list of handler entries, kept in the order they were
 * added. accept runs when a gesture starts: it records the input and direction, picks the newest
 * enabled entry and pushes the event, if any, into the state flow for collectors.
 */
package app.navigation.back;

import app.livetv.ui.ListenerRegistry;

import backstack.ListenerEntry;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.function.BiConsumer;

/**
 * The back gesture in progress: the input that owns it, its direction (-1 is back, 0 none) and the
 * entry that handles it, with the gesture state (IdleState.IDLE when none is in progress).
 */
public final class BackGestureTracker implements BiConsumer<Object, Object> {
    public Object activeInput;
    public int activeDirection;
    public ListenerEntry activeEntry;
    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(IdleState.IDLE);
    public final ArrayList<ListenerEntry> entries = new ArrayList<>();

    /**
     * A back gesture starts (ComponentHolder.dispatchStart): the input owns it, in direction -1,
     * with the entry that will handle it. An event, when there is one, becomes the state.
     */
    @Override
    public void accept(Object input, Object event) {
        this.activeInput = input;
        this.activeDirection = -1;
        // Chosen once at the start, from the entries enabled at that moment.
        this.activeEntry = findEntry(-1);
        // A null event leaves the flow at its previous value, IdleState.IDLE or the last event.
        if (event != null) {
            this.state.setValue(event);
        }
    }

    /**
     * The most recently added entry whose registry is enabled, or null when none is. Every entry
     * here handles back, the only direction inputs report.
     */
    public ListenerEntry findEntry(int direction) {
        // Walks from the end: [A enabled, B enabled] gives B, and [A enabled, B disabled] gives A.
        for (int i = this.entries.size() - 1; i >= 0; i--) {
            ListenerEntry entry = this.entries.get(i);
            // Each entry's registry must be a ListenerRegistry, or the cast throws.
            if (((ListenerRegistry) entry.registry).enabled) {
                return entry;
            }
        }
        return null;
    }
}
