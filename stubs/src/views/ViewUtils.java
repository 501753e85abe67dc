// Stand-in: no class behind this name can be had; only the members its callers use.
package views;

import android.view.View;

public final class ViewUtils {
    public static void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
