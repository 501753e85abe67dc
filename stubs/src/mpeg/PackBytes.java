// Stand-in: no class behind this name can be had; only the members its callers use.
package mpeg;

/** Big-endian reads from a byte array. */
public final class PackBytes {
    private PackBytes() {
    }

    public static int peekInt(byte[] data, int position) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }
}
