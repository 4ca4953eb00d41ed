/*
 * Starts a StringBuilder holding two strings joined in order.
 */
package unnamed;

/** String joining helpers. */
public final class StringBuilderUtil {
    public static StringBuilder append(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
