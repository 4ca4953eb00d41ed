package unnamed;

/** Makes the shared timers of event listeners. */
public class TimerDefaults {
    public static int flags;

    /**
     * Each call makes a new TickTimer; nothing is cached here.
     */
    public TickTimer createTimer() {
        return new TickTimer();
    }
}
