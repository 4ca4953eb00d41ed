package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Hands out event ids. */
public class EventCounter {
    /**
     * Starts at zero and is shared by every caller.
     */
    public static final AtomicInteger nextId = new AtomicInteger();
}
