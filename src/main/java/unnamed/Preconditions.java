package unnamed;

/** Argument checks. */
public final class Preconditions {
    public static <T> T checkNotNullArg(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
