package unnamed;

/** How many times a failed load of a data type is tried again. */
public final class LoadErrorPolicy {
    public int retries = 3;

    /**
     * Returns the same count for every data type, 3 unless changed.
     */
    public int retryCount(int dataType) {
        return retries;
    }
}
