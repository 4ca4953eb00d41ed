package unnamed;

import java.util.ArrayDeque;

/** Lends three-class keys, reusing those given back; it keeps up to 20. */
public final class KeyPool {
    private final ArrayDeque<CacheKey> free = new ArrayDeque<>();

    public synchronized CacheKey get(Class first, Class second, Class third) {
        CacheKey key = free.poll();
        if (key == null) {
            key = new CacheKey(first, second, third);
            key.pool = this;
        }
        key.first = first;
        key.second = second;
        key.third = third;
        return key;
    }

    public synchronized void offer(CacheKey key) {
        if (free.size() < 20) {
            free.offer(key);
        }
    }
}
