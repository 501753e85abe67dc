package app.actions;

import app.result.Unit;

import providers.BooleanProvider;

import runtime.MutableStateHolder;

import functions.Function1;

/**
 * Copies the provider's boolean into state. Both kinds run the same assignment.
 */
public final class BooleanStateSetter implements Function1 {
    public final int kind;
    public final MutableStateHolder state;

    public BooleanStateSetter(MutableStateHolder mutableStateHolder, int i) {
        this.kind = i;
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        BooleanProvider booleanProvider = (BooleanProvider) obj;
        // A null provider throws NullPointerException here, before state is written.
        booleanProvider.getClass();
        switch (i) {
            case 0:
                this.state.setValue(Boolean.valueOf(booleanProvider.get()));
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.valueOf(booleanProvider.get()));
                return Unit.INSTANCE;
        }
    }
}
