/*
 * Joins strings into one, with the separator set at construction between neighbours.
 */
package unnamed;

import java.util.List;

/** Joins lines with a separator. */
public final class LineJoiner {
    private final String separator;

    public LineJoiner(String separator) {
        this.separator = separator;
    }

    public String join(List<String> lines) {
        // An empty list gives an empty string, and one line comes back alone.
        return String.join(separator, lines);
    }
}
