package unnamed;

/** Argument checks. */
public final class Validate {
    public static void notNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
