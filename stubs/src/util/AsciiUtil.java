// Stand-in: no class behind this name can be had; only the members its callers use.
package util;

/** ASCII case mapping. */
public final class AsciiUtil {
    private AsciiUtil() {
    }

    public static String toLowerCase(String text) {
        return text == null ? null : text.toLowerCase(java.util.Locale.ROOT);
    }
}
