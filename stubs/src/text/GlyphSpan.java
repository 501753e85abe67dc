// Stand-in: no class behind this name can be had; a span that draws one glyph.
package text;

public final class GlyphSpan {
    public final GlyphInfo glyph;

    public GlyphSpan(final GlyphInfo glyph) {
        this.glyph = glyph;
    }
}
