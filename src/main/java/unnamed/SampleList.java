/*
 * Wraps an array of track groups, kept as given rather than copied. size is fixed from its length
 * at construction, and get reads by index.
 */
package unnamed;

/** A fixed list of track groups. */
public final class SampleList {
    public final int size;
    private final SampleGroup[] groups;

    public SampleList(SampleGroup... groups) {
        this.groups = groups;
        size = groups.length;
    }

    public SampleGroup get(int index) {
        return groups[index];
    }
}
