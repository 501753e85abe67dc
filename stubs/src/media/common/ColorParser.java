// Stand-in: no class behind this name can be had; only the members its callers use.
package media.common;

import android.graphics.Color;

/** Parses CSS colors: #rrggbb, #rrggbbaa (alpha last when css), rgb(), rgba() and names. */
public final class ColorParser {
    private ColorParser() {
    }

    public static int parse(String value, boolean css) {
        String color = value.replace(" ", "").toLowerCase(java.util.Locale.ROOT);
        if (css && color.length() == 9 && color.charAt(0) == '#') {
            long rgba = Long.parseLong(color.substring(1), 16);
            return (int) (((rgba & 0xFF) << 24) | (rgba >>> 8));
        }
        if (color.startsWith("rgb")) {
            String[] parts = color.substring(color.indexOf('(') + 1, color.indexOf(')')).split(",");
            int alpha = parts.length > 3 ? (int) (Float.parseFloat(parts[3]) * 255) : 255;
            return Color.argb(alpha, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        }
        return Color.parseColor(color);
    }
}
