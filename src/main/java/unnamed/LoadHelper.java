package unnamed;

/** The settings of a load: its cache strategy. */
public class LoadHelper {
    public final CacheStrategy cacheStrategy;

    /**
     * The strategy is set once and can't be swapped later.
     */
    public LoadHelper(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }
}
