// Stand-in: no class behind this name can be had; only the members its callers use.
package extractor;

/** Extractor input: its position, length and peeks that do not consume. */
public interface Input {
    long getPosition();

    long getLength();

    void peekFully(byte[] target, int offset, int length);
}
