// Stand-in: no class behind this name can be had; only the members its callers use.
package ts;

import media.common.ByteParser;

/** Reads a pack header's system clock reference (90 kHz) without moving the position. */
public final class ScrReader {
    private ScrReader() {
    }

    /** The 33-bit SCR base in the 6 bytes at the position; -9223372036854775807 when absent or marked wrong. */
    public static long readScr(ByteParser input) {
        if (input.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] b = new byte[6];
        System.arraycopy(input.data, input.position, b, 0, 6);
        if ((b[0] & 0xC4) != 0x44 || (b[2] & 0x04) != 0x04 || (b[4] & 0x04) != 0x04) {
            return -9223372036854775807L;
        }
        return ((b[0] & 0x38L) >> 3) << 30
                | (b[0] & 0x03L) << 28
                | (b[1] & 0xFFL) << 20
                | ((b[2] & 0xF8L) >> 3) << 15
                | (b[2] & 0x03L) << 13
                | (b[3] & 0xFFL) << 5
                | (b[4] & 0xF8L) >> 3;
    }
}
