package unnamed;

/** How a request reads and writes the cache. */
public interface CachePolicy {
}
