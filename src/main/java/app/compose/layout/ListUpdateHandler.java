package app.compose.layout;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;

/**
 * Adds incoming events of some kinds to the list and removes the event referenced by the others.
 * Kind {@code 0} handles a smaller set of event types than the other kinds.
 */
public final class ListUpdateHandler implements FlowCollector {
    public final int kind;
    public final SnapshotStateList list;

    public ListUpdateHandler(final SnapshotStateList list, final int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object emit(final Object o, final kotlin.coroutines.Continuation continuation) {
        // Only the first matching instanceof branch runs, so order matters if one event type
        // extends another. A non-Interaction object throws ClassCastException, and unmatched subtypes
        // leave the list unchanged.
        switch (this.kind) {
            case 0: {
                final Interaction event = (Interaction)o;
                final boolean isAdd = event instanceof HoverInteraction.Enter;
                final SnapshotStateList list = this.list;
                // Start events are stored as they are; the matching end events remove the object
                // that started them (enter, focus, press).
                if (isAdd) {
                    list.add(event);
                }
                else if (event instanceof HoverInteraction.Exit) {
                    list.remove(((HoverInteraction.Exit)event).getEnter());
                }
                else if (event instanceof FocusInteraction.Focus) {
                    list.add(event);
                }
                else if (event instanceof FocusInteraction.Unfocus) {
                    list.remove(((FocusInteraction.Unfocus)event).getFocus());
                }
                else if (event instanceof PressInteraction.Press) {
                    list.add(event);
                }
                else if (event instanceof PressInteraction.Release) {
                    list.remove(((PressInteraction.Release)event).getPress());
                }
                else if (event instanceof PressInteraction.Cancel) {
                    list.remove(((PressInteraction.Cancel)event).getPress());
                }
                return Unit.INSTANCE;
            }
            // Handles the seven types of kind 0, plus DragInteraction.Start, which is added, and its Stop and Cancel,
            // which remove their start.
            default: {
                final Interaction event = (Interaction)o;
                final boolean isAdd = event instanceof HoverInteraction.Enter;
                final SnapshotStateList list = this.list;
                if (isAdd) {
                    list.add(event);
                }
                else if (event instanceof HoverInteraction.Exit) {
                    list.remove(((HoverInteraction.Exit)event).getEnter());
                }
                else if (event instanceof FocusInteraction.Focus) {
                    list.add(event);
                }
                else if (event instanceof FocusInteraction.Unfocus) {
                    list.remove(((FocusInteraction.Unfocus)event).getFocus());
                }
                else if (event instanceof PressInteraction.Press) {
                    list.add(event);
                }
                else if (event instanceof PressInteraction.Release) {
                    list.remove(((PressInteraction.Release)event).getPress());
                }
                else if (event instanceof PressInteraction.Cancel) {
                    list.remove(((PressInteraction.Cancel)event).getPress());
                }
                else if (event instanceof DragInteraction.Start) {
                    list.add(event);
                }
                else if (event instanceof DragInteraction.Stop) {
                    list.remove(((DragInteraction.Stop)event).getStart());
                }
                else if (event instanceof DragInteraction.Cancel) {
                    list.remove(((DragInteraction.Cancel)event).getStart());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
