package unnamed;

/** A timer event: its id, whether the timer started, when, and the timer. */
public class TimerEvent {
    public final int id;
    public final boolean started;
    public final long time;
    public final TickTimer timer;

    /**
     * All fields are final, so an event never changes once built.
     */
    public TimerEvent(int id, boolean started, long time, TickTimer timer) {
        this.id = id;
        this.started = started;
        this.time = time;
        this.timer = timer;
    }
}
