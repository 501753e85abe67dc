// Stand-in: no class behind this name can be had; only the members its callers use.
package media.common;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** A byte array read from a position up to a limit, with big-endian and line reads. */
public class ByteParser {
    public byte[] data;
    public int position;
    public int limit;

    public ByteParser() {
        this.data = CommonUtil.emptyBytes;
    }

    /** Keeps the array when it is large enough, else makes one of size; position 0, limit size. */
    public void reset(int size) {
        wrap(data.length < size ? new byte[size] : data, size);
    }

    /** Reads [data] from position 0 up to [limit]. */
    public void wrap(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skip(int count) {
        setPosition(position + count);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        int value = (data[position] & 0xFF) << 8 | (data[position + 1] & 0xFF);
        position += 2;
        return value;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public String readString(int length, Charset charset) {
        String text = new String(data, position, length, charset);
        position += length;
        return text;
    }

    /**
     * The next line without its terminator (\n, \r or \r\n), or null when no bytes are left. A
     * UTF-8 byte order mark at the start of the line is skipped.
     */
    public String readLine(Charset charset) {
        if (bytesLeft() == 0) {
            return null;
        }
        if (charset.equals(StandardCharsets.UTF_8) && bytesLeft() >= 3 && (data[position] & 0xFF) == 0xEF
                && (data[position + 1] & 0xFF) == 0xBB && (data[position + 2] & 0xFF) == 0xBF) {
            position += 3;
        }
        int end = position;
        while (end < limit && data[end] != '\n' && data[end] != '\r') {
            end++;
        }
        String line = new String(data, position, end - position, charset);
        position = end;
        if (position < limit && data[position] == '\r') {
            position++;
        }
        if (position < limit && data[position] == '\n') {
            position++;
        }
        return line;
    }
}
