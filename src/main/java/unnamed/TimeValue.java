package unnamed;

/** A fixed time in microseconds. */
public class TimeValue implements TimeSource {
    /**
     * Fixed at construction; this point in time never changes.
     */
    public final long timeUs;

    public TimeValue(long timeUs) {
        this.timeUs = timeUs;
    }
}
