// Stand-in: no class behind this name can be had; told of each glyph found; gives the spans made.
package text;

public interface SpanCallback {
    boolean filterInput(CharSequence charSequence, int start, int end, GlyphInfo glyph);
    Object getSpans();
}
