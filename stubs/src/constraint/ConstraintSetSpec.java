// Stand-in: no class behind this name can be had; only the members its callers use.
package constraint;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/** A constraint set: constraints by view id. */
public class ConstraintSetSpec {
    public final HashMap<Integer, ConstraintSpec> constraints = new HashMap<>();

    /** A constraint read from a tag's attributes; its view id from android:id (or "id"), else -1. */
    public static ConstraintSpec fromAttributes(Context context, AttributeSet attrs, boolean override) {
        ConstraintSpec spec = new ConstraintSpec();
        spec.viewId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", -1);
        spec.layout.fill(context, attrs);
        return spec;
    }
}
