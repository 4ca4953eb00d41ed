package unnamed;

/** Gives default handles and times, and loads shared state once. */
public interface ExtractorFactory {
    Handle createHandle();

    TimeSource defaultTimeUs();

    long timeUs(ContactGroup source);

    /**
     * Meant to load shared state once; it may fail with an IOException.
     */
    void initOnce() throws java.io.IOException;
}
