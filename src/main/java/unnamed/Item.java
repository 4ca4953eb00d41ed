/*
 * Reads unsigned bytes and big-endian integers from a byte array, moving position past whatever it
 * reads; skip and readInto move the same cursor, and remaining is the count of bytes after it.
 */
package unnamed;

/** A big-endian reader over a byte array; position is the next byte to read. */
public class Item {
    public byte[] data;
    public int position;

    public Item(byte[] data) {
        this.data = data;
    }

    public void skip(int count) {
        position += count;
    }

    public int readByte() {
        return data[position++] & 0xff;
    }

    public int remaining() {
        return data.length - position;
    }

    public void readInto(int offset, byte[] target, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }

    public int readInt() {
        // The four bytes fill the low 32 bits and the cast keeps them, so FF FF FF FF gives -1.
        return (int) readLong(4);
    }

    public long readLong() {
        return readLong(8);
    }

    private long readLong(int count) {
        long value = 0;
        for (int i = 0; i < count; i++) {
            // Each byte shifts the value left by eight, so bytes 01 02 03 04 read as 0x01020304.
            value = value << 8 | (data[position++] & 0xff);
        }
        return value;
    }
}
