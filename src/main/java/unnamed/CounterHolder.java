package unnamed;

/** Holds the last count it was given. */
public final class CounterHolder {
    public int count;

    public void setCount(int count) {
        // No range check; zero and negative counts are stored as given.
        this.count = count;
    }
}
