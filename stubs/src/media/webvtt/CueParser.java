// Stand-in: no class behind this name can be had; only the members its callers use.
package media.webvtt;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.common.ByteParser;

/** WebVTT cue timing lines and cue bodies. */
public final class CueParser {
    public static final Pattern timingPattern = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    private CueParser() {
    }

    /**
     * The cue whose timing line [timing] matched: its text is every following line up to a blank
     * line, joined with '\n'. Null when a time can't be read.
     */
    public static CueInfo parseCue(String id, Matcher timing, ByteParser input, List styles) {
        long startUs;
        long endUs;
        try {
            startUs = parseTimeUs(timing.group(1));
            endUs = parseTimeUs(timing.group(2));
        } catch (NumberFormatException e) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        String line = input.readLine(StandardCharsets.UTF_8);
        while (line != null && !line.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line.trim());
            line = input.readLine(StandardCharsets.UTF_8);
        }
        CueInfo cue = new CueInfo(id, startUs, endUs, text.toString());
        cue.styles = new java.util.ArrayList(styles);
        return cue;
    }

    /** "[hh:]mm:ss.ttt" in microseconds. */
    public static long parseTimeUs(String time) {
        String[] parts = time.split("\\.", 2);
        long seconds = 0;
        for (String part : parts[0].split(":")) {
            seconds = seconds * 60 + Long.parseLong(part);
        }
        long millis = parts.length > 1 ? Long.parseLong(parts[1]) : 0;
        return (seconds * 1000 + millis) * 1000;
    }
}
