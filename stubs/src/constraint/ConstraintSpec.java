// Stand-in: no class behind this name can be had; only the members its callers use.
package constraint;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/** One view's constraint: its id, its parts read from XML and its custom attributes. */
public class ConstraintSpec {
    public int viewId;
    public final Part layout = new Part();
    public final Part transform = new Part();
    public final Part propertySet = new Part();
    public final Part motion = new Part();
    public final HashMap<String, Object> customAttributes = new HashMap<>();

    /** A part of a constraint: the attributes it was filled from. */
    public static class Part {
        public int helperType;
        public boolean isGuideline;
        public final HashMap<String, String> attributes = new HashMap<>();

        public void fill(Context context, AttributeSet attrs) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                attributes.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
    }
}
