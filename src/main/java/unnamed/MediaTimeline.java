package unnamed;

import java.util.Arrays;
import java.util.List;

/** A timeline: the media's periods, each placed in the window. */
public class MediaTimeline {
    public final List<PeriodInfo> periods;

    public MediaTimeline(PeriodInfo... periods) {
        // A fixed-size view over the array: add and remove throw, and writes to the array show
        // through.
        this.periods = Arrays.asList(periods);
    }

    public boolean isEmpty() {
        return periods.isEmpty();
    }

    /** Fills period with the period of that uid. */
    public PeriodInfo getPeriodByUid(Object uid, PeriodInfo period) {
        // The first match wins, and each p.uid must not be null.
        for (PeriodInfo p : periods) {
            if (p.uid.equals(uid)) {
                // The caller's object is filled and returned, so no new PeriodInfo is made.
                period.uid = uid;
                period.positionInWindowUs = p.positionInWindowUs;
                return period;
            }
        }
        throw new IllegalArgumentException("No period " + uid);
    }
}
