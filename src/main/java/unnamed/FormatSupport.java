package unnamed;

/** Packs a renderer's support flags for a format into one int. */
public final class FormatSupport {
    /** Each flag already sits in its own bits, for example format support 4 (handled) in the low bits. */
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAcceleration) {
        // OR merges the flags, so each one must use only bits that the others leave at zero.
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAcceleration;
    }
}
