package unnamed;

/** A sequence of positions that can be tested one by one. */
public interface SampleSource {
    /**
     * The number of positions this source holds.
     */
    int length();

    /**
     * Tests a single position; the same startTime is passed with every test.
     */
    boolean matchesAt(int position, long startTime);
}
