/*
 * Maps a lazy list row position to its key. The boxed index is unboxed, the item at that position
 * is fetched from items, and itemKey is applied to it.
 */
package app.adapters;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The key of a list row by position: kind 6 applies the item key function to the item at that
 * index. Kind 6 is the only kind used.
 */
public final class ListItemKeys implements Function1 {
    public final int kind;
    public final Function1 itemKey;
    public final List items;

    public ListItemKeys(int i, Function1 function1, List list) {
        this.kind = i;
        this.itemKey = function1;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An index outside items throws IndexOutOfBoundsException from List.get before itemKey
        // runs.
        return this.itemKey.invoke(this.items.get(((Number) obj).intValue()));
    }
}
