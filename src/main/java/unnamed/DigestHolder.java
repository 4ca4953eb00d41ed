package unnamed;

import java.security.MessageDigest;
import java.util.ArrayDeque;

/** A pooled digest; one made by PoolFactory, with no digest of its own, is the thread-safe pool that lends the others. */
public class DigestHolder extends Digester {
    private final ArrayDeque<Object> free = new ArrayDeque<>();
    private final int maxSize;
    private final MediaCodecHelper factory;

    public DigestHolder(MessageDigest digest) {
        this(digest, 0, null);
    }

    DigestHolder(MessageDigest digest, int maxSize, MediaCodecHelper factory) {
        super(digest);
        this.maxSize = maxSize;
        this.factory = factory;
    }

    public synchronized Object acquire() {
        Object item = free.poll();
        // An empty pool makes a new item through factory, which only pools from PoolFactory have.
        return item != null ? item : factory.create();
    }

    public synchronized void release(Object item) {
        // Items beyond maxSize are dropped; with maxSize 0 nothing is kept.
        if (free.size() < maxSize) {
            // push and poll both work at the head, so the last item freed is the first lent.
            free.push(item);
        }
    }
}
