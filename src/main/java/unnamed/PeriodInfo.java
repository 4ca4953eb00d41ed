package unnamed;

/** A period: its uid and where it starts in its window. */
public final class PeriodInfo {
    public Object uid;
    public long positionInWindowUs;

    public PeriodInfo(Object uid, long positionInWindowUs) {
        this.uid = uid;
        this.positionInWindowUs = positionInWindowUs;
    }
}
