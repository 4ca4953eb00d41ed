/*
 * Small helpers that join strings in argument order.
 */
package unnamed;

/** String building helpers. */
public class StringHelper {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String withInt(int value, String prefix) {
        // The prefix comes first: withInt(5, "n") gives "n5".
        return prefix + value;
    }

    /**
     * Returns the builder so callers can keep appending.
     */
    public static StringBuilder builder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
