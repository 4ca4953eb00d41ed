package unnamed;

/** Hears what a data fetch brought: the data or its failure. */
public interface ReadableSource {
    void onDataReady(Object data);

    /**
     * The other outcome of a fetch: called with the error in place of data.
     */
    void onLoadFailed(Exception e);
}
