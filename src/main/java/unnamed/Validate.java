/*
 * Passes the value and message to Checks.checkNotNull.
 */
package unnamed;

/** Argument checks. */
public final class Validate {
    public static void notNull(Object value, String message) {
        Checks.checkNotNull(value, message);
    }
}
