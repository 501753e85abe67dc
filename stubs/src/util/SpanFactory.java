// Stand-in: no class behind this name can be had; makes glyph spans.
package util;

public class SpanFactory {
}
