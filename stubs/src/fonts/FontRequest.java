// Stand-in: no class behind this name can be had; only the members its callers use.
package fonts;

import android.graphics.Typeface;

/** Keeps the typeface a font request resolved to. */
public class FontRequest {
    public Typeface typeface;

    public void onTypefaceResolved(Typeface typeface) {
        this.typeface = typeface;
    }
}
