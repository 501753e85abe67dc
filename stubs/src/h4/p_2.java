// Stand-in: no class behind this name can be had; only the members its callers use.
package h4;

import android.util.SparseArray;

/** A node of the emoji tree: children a by code point, metadata b when an emoji ends here. */
public class p_2 {
    public SparseArray<p_2> a;
    public s_2 b;

    public p_2(s_2 b) {
        this.b = b;
    }
}
