// Stand-in: no class behind this name can be had; a glyph found in text, with its flags.
package text;

public class GlyphInfo {
    public int flags;
}
