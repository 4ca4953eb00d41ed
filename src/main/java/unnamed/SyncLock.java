package unnamed;

/** A lock guarding a pending network task. */
public class SyncLock {
    /**
     * The pending task, or null when none has been set.
     */
    public Runnable task;
}
