package unnamed;

/** The cache policy of a request config's cache mode (0 default, 1 cache first, 2 none, 3 if none cached, 4 on failure). */
public class CacheStrategy implements CachePolicy {
    public final RequestConfig config;
    public final int mode;

    public CacheStrategy(RequestConfig config, int mode) {
        this.config = config;
        this.mode = mode;
    }

    /** Whether fetched data may be cached: only remote data, and never with mode 2 (none). */
    public boolean canCache(DataSource source) {
        // Mode 2 never caches. Other modes cache REMOTE data only, e.g. mode 1 with LOCAL gives
        // false.
        return mode != 2 && source == DataSource.REMOTE;
    }
}
