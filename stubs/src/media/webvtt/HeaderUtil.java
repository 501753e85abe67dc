// Stand-in: no class behind this name can be had; only the members its callers use.
package media.webvtt;

import java.nio.charset.StandardCharsets;

import media.ParseFailure;
import media.common.ByteParser;

/** WebVTT header checks. */
public final class HeaderUtil {
    private HeaderUtil() {
    }

    /** Reads the first line, which must be "WEBVTT" or start with "WEBVTT" and a space or tab. */
    public static void validateHeader(ByteParser input) throws ParseFailure {
        String line = input.readLine(StandardCharsets.UTF_8);
        if (line == null || !line.matches("^WEBVTT([ \t].*)?$")) {
            throw new ParseFailure("Expected WEBVTT. Got " + line);
        }
    }
}
