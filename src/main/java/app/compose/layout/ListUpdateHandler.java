package app.compose.layout;

import app.result.q_2;

import lf.i;

import w0.o_2;

/**
 * Adds incoming events of some kinds to the list and removes the event referenced by the others.
 * Kind {@code 0} handles a smaller set of event types than the other kinds.
 */
public final class ListUpdateHandler implements i {
    public final int kind;
    public final o_2 list;

    public ListUpdateHandler(final o_2 list, final int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object a(final Object o, final ne.c_2 continuation) {
        // Only the first matching instanceof branch runs, so order matters if one event type
        // extends another. A non-v.h_2 object throws ClassCastException, and unmatched subtypes
        // leave the list unchanged.
        switch (this.kind) {
            case 0: {
                final v.h_2 event = (v.h_2)o;
                final boolean isAdd = event instanceof v.f_2;
                final o_2 list = this.list;
                // Start events are stored as they are; the matching end events remove the object
                // held in their a field.
                if (isAdd) {
                    list.add(event);
                }
                else if (event instanceof v.g_2) {
                    list.remove(((v.g_2)event).a);
                }
                else if (event instanceof v.d_2) {
                    list.add(event);
                }
                else if (event instanceof v.e) {
                    list.remove(((v.e)event).a);
                }
                else if (event instanceof v.k_2) {
                    list.add(event);
                }
                else if (event instanceof v.l_2) {
                    list.remove(((v.l_2)event).a);
                }
                else if (event instanceof v.j_2) {
                    list.remove(((v.j_2)event).a);
                }
                return q_2.a;
            }
            // Handles the seven types of kind 0, plus v.b_2, which is added, and v.c_2 and v.a_2,
            // which remove their a.
            default: {
                final v.h_2 event = (v.h_2)o;
                final boolean isAdd = event instanceof v.f_2;
                final o_2 list = this.list;
                if (isAdd) {
                    list.add(event);
                }
                else if (event instanceof v.g_2) {
                    list.remove(((v.g_2)event).a);
                }
                else if (event instanceof v.d_2) {
                    list.add(event);
                }
                else if (event instanceof v.e) {
                    list.remove(((v.e)event).a);
                }
                else if (event instanceof v.k_2) {
                    list.add(event);
                }
                else if (event instanceof v.l_2) {
                    list.remove(((v.l_2)event).a);
                }
                else if (event instanceof v.j_2) {
                    list.remove(((v.j_2)event).a);
                }
                else if (event instanceof v.b_2) {
                    list.add(event);
                }
                else if (event instanceof v.c_2) {
                    list.remove(((v.c_2)event).a);
                }
                else if (event instanceof v.a_2) {
                    list.remove(((v.a_2)event).a);
                }
                return q_2.a;
            }
        }
    }
}
