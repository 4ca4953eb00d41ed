package unnamed;

/** Holds the app's task scheduler. */
public final class ExecutorRegistry {
    public static final ExecutorRegistry holder = new ExecutorRegistry();
    /**
     * Created together with holder, so every caller shares this one scheduler.
     */
    public final TaskScheduler scheduler = new TaskScheduler();
}
