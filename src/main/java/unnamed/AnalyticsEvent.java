package unnamed;

/** An analytics event: its time, value and kind. */
public final class AnalyticsEvent {
    public final EventStamp time;
    public final Object value;
    /**
     * All fields are final, so an event never changes after it is built.
     */
    public final int kind;

    public AnalyticsEvent(EventStamp time, Object value, int kind) {
        this.time = time;
        this.value = value;
        this.kind = kind;
    }
}
