// Stand-in: no class behind this name can be had; only the members its callers use.
package ts;

import android.util.SparseArray;

/** A transport stream reader: section handlers by PID, PMTs still to read, and its mode. */
public class TsReader {
    public final SparseArray<Object> readers = new SparseArray<>();
    public int remainingPmts;
    public int mode;

    public TsReader(int mode) {
        this.mode = mode;
    }
}
