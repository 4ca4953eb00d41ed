package unnamed;

/** The id of a media period: its window sequence number and period uid. */
public final class LoadInfo {
    public final int windowSequenceNumber;
    public final Object periodUid;

    public LoadInfo(int windowSequenceNumber, Object periodUid) {
        this.windowSequenceNumber = windowSequenceNumber;
        this.periodUid = periodUid;
    }

    /** The same period under another uid. */
    public LoadInfo copyWithPeriodUid(Object periodUid) {
        // windowSequenceNumber carries over unchanged into the new object.
        return new LoadInfo(windowSequenceNumber, periodUid);
    }
}
