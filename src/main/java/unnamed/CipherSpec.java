package unnamed;

/** The key and IV lengths, in bytes, that a cipher needs. */
public final class CipherSpec {
    public final int keyLength;
    /**
     * Both are in bytes, e.g. 32 and 16 for a 256-bit key with a 16-byte IV.
     */
    public final int ivLength;

    public CipherSpec(int keyLength, int ivLength) {
        this.keyLength = keyLength;
        this.ivLength = ivLength;
    }
}
