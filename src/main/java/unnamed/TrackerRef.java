package unnamed;

/** Refers to a playlist tracker. */
public final class TrackerRef {
    /**
     * Final, so the reference always points at the tracker given at construction.
     */
    public final PlaylistTracker tracker;

    public TrackerRef(PlaylistTracker tracker) {
        this.tracker = tracker;
    }
}
