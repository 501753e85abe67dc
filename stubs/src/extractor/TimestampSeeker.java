// Stand-in: no class behind this name can be had; only the members its callers use.
package extractor;

/** Finds the byte position of a timestamp by peeking the input. */
public interface TimestampSeeker {
    SeekResult probe(Input input, long targetTimestampUs);

    void reset();
}
