package unnamed;

/** One way to load a source: its key and its fetcher. */
public class LoadEntry {
    public final Key sourceKey;
    public final Fetcher fetcher;

    /**
     * Both values are kept as given, and neither is checked for null.
     */
    public LoadEntry(Key sourceKey, Fetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
