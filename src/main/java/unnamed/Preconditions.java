/*
 * Forwards to Checks.checkNotNull and returns the value it gives back.
 */
package unnamed;

/** Argument checks. */
public final class Preconditions {
    public static <T> T checkNotNullArg(T value, String message) {
        return Checks.checkNotNull(value, message);
    }
}
