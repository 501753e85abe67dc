// Stand-in: no class behind this name can be had; only the members its callers use.
package ts;

import extractor.OutputProvider;
import media.common.ByteParser;
import media.common.TimeAdjuster;

/** Reads the sections of one PID. */
public interface SectionReader {
    void init(TimeAdjuster timeAdjuster, OutputProvider outputProvider, TrackIds trackIds);

    void consume(ByteParser sectionData);
}
