package unnamed;

import java.util.ArrayDeque;

/** Keeps up to a number of released lock entries for reuse. */
public final class LockPool {
    public final ArrayDeque<LockEntry> pool = new ArrayDeque<>();
    private final int max;

    public LockPool(int max) {
        this.max = max;
    }

    public void releaseToPool(LockEntry entry) {
        synchronized (pool) {
            // Entries beyond max are dropped. Code that reads pool must lock it too.
            if (pool.size() < max) pool.offer(entry);
        }
    }
}
