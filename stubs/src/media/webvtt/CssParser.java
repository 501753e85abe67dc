// Stand-in: no class behind this name can be had; only the members its callers use.
package media.webvtt;

import java.util.regex.Pattern;

import media.common.ByteParser;

/** Tokens of a WebVTT STYLE block; buffer and builder are the parser's working state. */
public class CssParser {
    public static final Pattern voicePattern = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern fontSizePattern = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final ByteParser buffer = new ByteParser();
    public final StringBuilder builder = new StringBuilder();

    /** Skips whitespace and comments. */
    public static void skipWhitespace(ByteParser input) {
        boolean skipping = true;
        while (input.bytesLeft() > 0 && skipping) {
            char c = (char) input.data[input.position];
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f') {
                input.skip(1);
            } else if (c == '/' && input.bytesLeft() >= 2 && input.data[input.position + 1] == '*') {
                int end = input.position + 2;
                while (end + 1 < input.limit && !(input.data[end] == '*' && input.data[end + 1] == '/')) {
                    end++;
                }
                input.setPosition(Math.min(input.limit, end + 2));
            } else {
                skipping = false;
            }
        }
    }

    /** The next identifier, or the next single character; null at the end of input. */
    public static String nextToken(ByteParser input, StringBuilder builder) {
        skipWhitespace(input);
        if (input.bytesLeft() == 0) {
            return null;
        }
        String identifier = readPropertyName(input, builder);
        if (!identifier.isEmpty()) {
            return identifier;
        }
        return "" + (char) input.readUnsignedByte();
    }

    /** Letters, digits and '#', '-', '.', '_' from the position on; may be empty. */
    public static String readPropertyName(ByteParser input, StringBuilder builder) {
        builder.setLength(0);
        while (input.bytesLeft() > 0) {
            char c = (char) input.data[input.position];
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || c == '#' || c == '-' || c == '.' || c == '_') {
                input.skip(1);
                builder.append(c);
            } else {
                break;
            }
        }
        return builder.toString();
    }
}
