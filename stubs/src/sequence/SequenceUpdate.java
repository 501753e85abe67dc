// Stand-in: no class behind this name can be had; only the members its callers use.
package sequence;

/** One update of a batch: its count, an optional position value and the state it carries. */
public class SequenceUpdate {
    public int delta;
    public boolean hasPosition;
    public int positionValue;
    public Object state;
}
