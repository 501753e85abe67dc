/*
 * Holds untyped references that other classes fill in and read back; nothing here checks their
 * types. The two constructors differ only in whether primary is set at creation, and every other
 * field starts null. dispatchStart is the only behaviour: it forwards a gesture start to whatever
 * tracker holds.
 */
package app.adapters;

import java.util.function.BiConsumer;

/**
 * A holder of parts. primary, secondary, tertiary and capabilities are the parts TypedHolder keeps
 * here. As a back dispatcher: tracker follows the gesture in progress
 * (app.navigation.back.BackGestureTracker) and fallback (an app.callbacks.Dispatcher whose target is
 * a backstack.ResultCallback) handles a back no listener takes.
 */
public class ComponentHolder {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object capabilities;
    /**
     * Must hold a BiConsumer before dispatchStart is called. While it is null, dispatchStart
     * throws NullPointerException.
     */
    public Object tracker;
    public Object fallback;
    public Object handler;
    public Object listener;
    public Object component;

    public ComponentHolder() {
    }

    public ComponentHolder(Object primary) {
        this.primary = primary;
    }

    /**
     * A back gesture starts: the tracker is told the input that owns it and the event, if any.
     */
    @SuppressWarnings("unchecked")
    public final void dispatchStart(Object input, Object event) {
        ((BiConsumer<Object, Object>) this.tracker).accept(input, event);
    }
}
