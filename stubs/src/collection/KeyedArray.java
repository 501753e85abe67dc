// Stand-in: no class behind this name can be had; an int-keyed array with a starting capacity.
package collection;

import android.util.SparseArray;

public final class KeyedArray extends SparseArray<Object> {
    public KeyedArray(final int capacity) {
        super(capacity);
    }
}
