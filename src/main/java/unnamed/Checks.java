/*
 * Static guards that throw IllegalArgumentException, IllegalStateException or NullPointerException
 * when a condition fails; the null checks return their argument, so a caller can check and assign
 * in one expression.
 */
package unnamed;

/** Precondition checks that throw the standard exceptions. */
public final class Checks {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
