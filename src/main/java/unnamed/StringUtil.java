/*
 * Starts a StringBuilder with one string, or with two appended in order.
 */
package unnamed;

/** Starts string builders. */
public final class StringUtil {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start, String next) {
        return new StringBuilder(start).append(next);
    }
}
