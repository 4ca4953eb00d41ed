package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared executors: a background pool, and one thread that runs deferred work in order. */
public final class ExecutorHub {
    private static final ExecutorHub instance = new ExecutorHub();
    /**
     * Adds threads as needed and reuses idle ones, so background tasks do not queue behind each
     * other.
     */
    public final ExecutorService background = Executors.newCachedThreadPool();
    /**
     * A single thread, so deferred tasks run one at a time in the order they were submitted.
     */
    public final ExecutorService delayed = Executors.newSingleThreadExecutor();

    public static ExecutorHub getInstance() {
        return instance;
    }

    public void executeBackground(Runnable task) {
        background.execute(task);
    }

    public void executeDelayed(Runnable task) {
        delayed.execute(task);
    }
}
