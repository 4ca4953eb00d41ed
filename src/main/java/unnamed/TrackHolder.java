package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A child media source: its uid, the index of its first window in the whole timeline, and its active period ids. */
public final class TrackHolder {
    public final List<LoadInfo> activeMediaPeriodIds = new ArrayList<>();
    public Object uid;
    /**
     * A value of 3 means the child's window 0 is window 3 of the whole timeline.
     */
    public int firstWindowIndexInChild;
}
