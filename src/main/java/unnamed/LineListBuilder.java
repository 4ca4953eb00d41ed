/*
 * Gathers lines in the order added, each add returning the builder for chaining; build passes them
 * to ReadOnlyList.copyOf.
 */
package unnamed;

import java.util.ArrayList;

/** Collects the lines of a message. */
public final class LineListBuilder {
    private final ArrayList<String> lines = new ArrayList<>();

    public LineListBuilder add(String line) {
        lines.add(line);
        return this;
    }

    public ReadOnlyList<String> build() {
        return ReadOnlyList.copyOf(lines);
    }
}
