// Stand-in: no class behind this name can be had; a new list: the item followed by the list's elements.
package lists;

import java.util.ArrayList;
import java.util.List;

public final class ListOps {
    private ListOps() {
    }

    public static List plus(final Object item, final List list) {
        final List result = new ArrayList(list.size() + 1);
        result.add(item);
        result.addAll(list);
        return result;
    }
}
