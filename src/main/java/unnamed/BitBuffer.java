/*
 * Reads bit fields most significant bit first; setPosition and skipBits move the shared bit
 * cursor, and readBits then advances it one bit per step.
 */
package unnamed;

/** Reads big-endian bit fields from a byte array; the position counts bits. */
public class BitBuffer {
    public final byte[] data;
    private int bitPosition;

    public BitBuffer(byte[] data, int limit) {
        this.data = data;
    }

    public void setPosition(int bytePosition) {
        bitPosition = bytePosition * 8;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            // From a byte 0xA0 at bit 0, reading three bits gives binary 101, so 5.
            value = value << 1 | (data[bitPosition >> 3] >> (7 - (bitPosition & 7)) & 1);
        }
        return value;
    }
}
