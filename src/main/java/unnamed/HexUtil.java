package unnamed;

/** Hex digits and the shared buffer a 32-byte digest is written into. */
public final class HexUtil {
    public static final char[] digits = "0123456789abcdef".toCharArray();
    /**
     * 64 characters, two for each byte of a 32-byte digest; one buffer shared by every caller.
     */
    public static final char[] buffer = new char[64];
}
