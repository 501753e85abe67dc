// Stand-in: no class behind this name can be had; only the members its callers use.
package cues;

import media.common.Sink;
import subtitles.ParseOptions;

/** Emits a parsed subtitle's cues to the output. */
public final class CueEmitter {
    private CueEmitter() {
    }

    public static void emit(Object subtitle, ParseOptions options, Sink output) {
        output.accept(subtitle);
    }
}
