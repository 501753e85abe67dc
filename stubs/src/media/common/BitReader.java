// Stand-in: no class behind this name can be had; only the members its callers use.
package media.common;

/** Reads bit fields, most significant bit first, from a byte array up to a byte limit. */
public class BitReader {
    public byte[] data;
    public int limit;
    private int bitPosition;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** Moves to a byte position. */
    public void setPosition(int position) {
        this.bitPosition = position * 8;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }
}
