/*
 * Supplies a lazy list's per-row content type. invoke ignores both the index and the stored items,
 * so every position maps to null.
 */
package app.adapters;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The content type of a list row by position: kind 11 gives null (all rows of one type), as lazy
 * lists do when no type is named. Kind 11 is the only kind used.
 */
public final class ListItemContentTypes implements Function1 {
    public final List items;
    public final int kind;

    public ListItemContentTypes(List list, int i) {
        this.items = list;
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return null;
    }
}
