package unnamed;

/** Where fetched data came from. */
public enum DataSource {
    /**
     * CacheStrategy caches only REMOTE data, never LOCAL.
     */
    LOCAL, REMOTE
}
