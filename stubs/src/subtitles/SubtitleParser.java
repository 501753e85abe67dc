// Stand-in: no class behind this name can be had; only the members its callers use.
package subtitles;

import media.common.Sink;

/** Parses subtitle data in [offset, offset + length) and sends what it finds to the output. */
public interface SubtitleParser {
    void parse(byte[] data, int offset, int length, ParseOptions outputOptions, Sink output);
}
