package unnamed;

import java.util.Random;

/** A per-thread value; kind 1 holds a Random. */
public final class ThreadLocalHolder extends ThreadLocal {
    public final int kind;

    public ThreadLocalHolder(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        // Each thread gets its own Random on its first get(); other kinds start null.
        return kind == 1 ? new Random() : null;
    }
}
