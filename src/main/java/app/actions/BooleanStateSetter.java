/*
 * Focus callback that copies FocusState.isFocused into a MutableState as a Boolean, so anything
 * reading that state sees the current focus.
 */
package app.actions;

import kotlin.Unit;

import androidx.compose.ui.focus.FocusState;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final int kind;
    public final MutableState state;

    public BooleanStateSetter(MutableState mutableStateHolder, int i) {
        this.kind = i;
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        FocusState booleanProvider = (FocusState) obj;
        booleanProvider.getClass();
        // Both kinds perform the same write, so kind only picks a branch; a null argument throws
        // NullPointerException at getClass before any write.
        switch (i) {
            case 0:
                this.state.setValue(Boolean.valueOf(booleanProvider.isFocused()));
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.valueOf(booleanProvider.isFocused()));
                return Unit.INSTANCE;
        }
    }
}
