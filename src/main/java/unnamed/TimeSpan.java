package unnamed;

/** A start and end time in microseconds. */
public class TimeSpan {
    /**
     * Both in microseconds; nothing here keeps endTime at or after startTime.
     */
    public long startTime;
    public long endTime;
}
