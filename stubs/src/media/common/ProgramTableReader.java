// Stand-in: no class behind this name can be had; only the members its callers use.
package media.common;

import ts.TsReader;

/** Reads the program map table of one PID. */
public class ProgramTableReader {
    public final TsReader tsReader;
    public final int pid;

    public ProgramTableReader(TsReader tsReader, int pid) {
        this.tsReader = tsReader;
        this.pid = pid;
    }
}
