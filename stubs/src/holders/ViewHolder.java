// Stand-in: no class behind this name can be had; only the members its callers use.
package holders;

import android.view.View;

/** A fragment's pending visibility. */
public class ViewHolder {
    public static class Fragment {
        public View view;
    }

    public Fragment fragment;
    public int visibility;
}
