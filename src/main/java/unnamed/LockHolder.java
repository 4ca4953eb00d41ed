/*
 * A LinkedHashMap in access order, so each get moves its entry to the end, and a put that takes
 * the size past maxSize drops the least recently used entry.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A least-recently-used map holding at most maxSize entries. */
public class LockHolder extends LinkedHashMap<Object, Object> {
    private final long maxSize;

    public LockHolder(long maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
