// Stand-in: the grid's child layout params; a.i() tells whether the child's item was removed.
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;

public class o_2 extends RecyclerView.LayoutParams {
    public final Item a = new Item();

    public o_2(int width, int height) {
        super(width, height);
    }

    public static final class Item {
        /**
         * False unless assigned here, whereas RecyclerView's isItemRemoved turns true once the
         * adapter removes the item.
         */
        public boolean removed;

        public boolean i() {
            return removed;
        }
    }
}
