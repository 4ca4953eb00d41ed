package unnamed;

/** Hears what a data fetch brought: the data or its failure. */
public interface ReadableSource {
    void attachData(Object data);

    void onError(Exception e);
}
