package unnamed;

/** The time an event happened. */
public final class EventStamp {
    /**
     * Milliseconds since boot, from SystemClock.elapsedRealtime in EventCollector.
     */
    public final long realtimeMs;

    public EventStamp(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
