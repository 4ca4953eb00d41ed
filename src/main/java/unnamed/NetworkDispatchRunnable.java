package unnamed;

/** Runs the lock's pending network task while holding the lock. */
public class NetworkDispatchRunnable implements Runnable {
    private final SyncLock lock;

    public NetworkDispatchRunnable(FloatPlayerController scheduler, SyncLock lock, int kind) {
        this.lock = lock;
    }

    @Override
    public void run() {
        synchronized (lock) {
            // The task is checked and run under the lock, so a writer that also locks on it cannot
            // swap it in between.
            if (lock.task != null) lock.task.run();
        }
    }
}
