package unnamed;

/** A request's cache settings: a mode, and optionally a policy that overrides it. */
public class RequestConfig {
    /** How a request uses the cache. */
    public enum CacheMode { DEFAULT, NO_CACHE, IF_NONE_CACHE_REQUEST, FIRST_CACHE_THEN_REQUEST, REQUEST_FAILED_READ_CACHE }

    /**
     * NO_CACHE unless set. When cachePolicy is set, it overrides this mode.
     */
    public CacheMode cacheMode = CacheMode.NO_CACHE;
    /**
     * Null means the mode alone decides.
     */
    public CachePolicy cachePolicy;

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public CachePolicy getCachePolicy() {
        return cachePolicy;
    }
}
