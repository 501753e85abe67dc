// Stand-in: no class behind this name can be had; a font request's outcome: status 0 with a typeface, else the failure status.
package fonts;

import android.graphics.Typeface;

public final class FontResult {
    public final Typeface typeface;
    public final int result;

    public FontResult(final Typeface typeface, final int result) {
        this.typeface = typeface;
        this.result = result;
    }
}
