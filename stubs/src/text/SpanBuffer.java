// Stand-in: no class behind this name can be had; a spannable text spans are added to.
package text;

import android.text.Spannable;

public final class SpanBuffer {
    public final Spannable text;

    public SpanBuffer(final Spannable text) {
        this.text = text;
    }

    public void setSpan(final Object span, final int start, final int end, final int flags) {
        this.text.setSpan(span, start, end, flags);
    }
}
